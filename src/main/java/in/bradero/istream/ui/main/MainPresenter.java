package in.bradero.istream.ui.main;

import androidx.lifecycle.LifecycleObserver;

import eventbus.Bus;

/**
 * Lifecycle observer that only holds the event bus; it handles no events.
 */
public class MainPresenter implements LifecycleObserver {

    public final Bus bus;

    public MainPresenter(Bus bus) {
        this.bus = bus;
    }
}
