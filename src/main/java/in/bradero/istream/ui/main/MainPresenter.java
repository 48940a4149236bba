package in.bradero.istream.ui.main;

import androidx.lifecycle.LifecycleObserver;

import v6.MainView;

/**
 * Lifecycle observer that only holds the main view; it handles no events.
 */
public class MainPresenter implements LifecycleObserver {

    public final MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }
}
