/*
 * Connects the details fragment to its component. It holds the LiveDetailComponent for requests
 * and the current view, and clears the view at ON_DESTROY so LiveDetailCallback skips updates for
 * a destroyed fragment.
 */
package in.bradero.istream.ui.live_details;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import livedetailview.LiveDetailView;

public class LiveDetailsFragmentPresenter implements LifecycleObserver {

    public LiveDetailView view;
    public final LiveDetailComponent repository;

    public LiveDetailsFragmentPresenter(LiveDetailFragment liveDetailFragment, LiveDetailComponent liveDetailComponent) {
        view = liveDetailFragment;
        repository = liveDetailComponent;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }
}
