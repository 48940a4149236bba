/*
 * Lifecycle-aware presenter for the home tabs screen. On ON_CREATE it enqueues the categories
 * request, and on ON_DESTROY it drops its view, so a response that arrives late finds a null view
 * and changes nothing.
 */
package in.bradero.istream.ui.home_tabs;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import tabs.HomeTabsView;

public class HomeTabsPresenter implements LifecycleObserver {

    public HomeTabsView view;
    public final HomeTabsRepository repository;

    public HomeTabsPresenter(HomeTabsFragment view, HomeTabsRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        LoadListener callback = new LoadListener();
        // The request runs asynchronously, and its result reaches CategoryCallback, possibly after
        // onDestroy has run.
        repository.service.getCategories("AAA").enqueue(new CategoryCallback(callback));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }

    public class LoadListener implements HomeTabsRepository.Callback {
        // Lets the response callback reach the presenter's current view
        HomeTabsPresenter getPresenter() {
            return HomeTabsPresenter.this;
        }
    }
}
