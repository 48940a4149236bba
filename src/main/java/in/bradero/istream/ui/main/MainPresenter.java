package in.bradero.istream.ui.main;

import androidx.lifecycle.LifecycleObserver;

import eventbus.Bus;

/**
 * Lifecycle observer that only holds the main view; it handles no events.
 */
public class MainPresenter implements LifecycleObserver {

    public final Bus view;

    public MainPresenter(Bus view) {
        this.view = view;
    }
}
