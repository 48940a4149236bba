/*
 * Links the live list's asynchronous work to its fragment: it keeps the component and the current
 * view, and drops the view at ON_DESTROY so late callbacks see null.
 */
package in.bradero.istream.ui.live;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import liveview.LiveView;

public class LiveFragmentPresenter implements LifecycleObserver {

    public final LiveComponent component;
    public LiveView view;

    public LiveFragmentPresenter(LiveFragment liveFragment, LiveComponent component) {
        this.component = component;
        view = liveFragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }
}
