/*
 * Links the fragment to its PlaylistComponent. Registered as a lifecycle observer in onCreateView,
 * it clears view on ON_DESTROY.
 */
package in.bradero.istream.ui.playlist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import playlistui.PlaylistView;

public class PlaylistFragmentPresenter implements LifecycleObserver {

    public PlaylistView view;
    public final PlaylistComponent component;

    public PlaylistFragmentPresenter(PlaylistFragment playlistFragment, PlaylistComponent component) {
        this.view = playlistFragment;
        this.component = component;
    }

    /**
     * The load callbacks check view for null, so after this a late response is dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.view = null;
    }
}
