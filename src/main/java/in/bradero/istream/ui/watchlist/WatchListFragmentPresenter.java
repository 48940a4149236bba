/*
 * Drives the watch-list load from the fragment's lifecycle. On ON_CREATE it shows the progress
 * bar, hides the empty text and starts the request with a WatchListCallback whose ErrorHandler
 * points back here; on ON_DESTROY it drops the fragment so late responses skip the UI.
 */
package in.bradero.istream.ui.watchlist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class WatchListFragmentPresenter implements LifecycleObserver {

    public final WatchListComponent repository;
    public contract.WatchListView fragment;



    public WatchListFragmentPresenter(WatchListFragment fragment, WatchListComponent repository) {

        this.fragment = fragment;
        this.repository = repository;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (fragment != null) {

            ((WatchListFragment) fragment).requireActivity().runOnUiThread(new VisibilityUpdater((WatchListFragment) fragment, true, 1));
            ((WatchListFragment) fragment).requireActivity().runOnUiThread(new VisibilityUpdater((WatchListFragment) fragment, false, 0));

        }

        ErrorHandler errorHandler = new ErrorHandler(WatchListFragmentPresenter.this);

        // enqueue returns at once; the result arrives later through WatchListCallback.
        repository.repository.fetchWatchList("AAA").enqueue(new WatchListCallback(errorHandler));

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        fragment = null;
    }
}
