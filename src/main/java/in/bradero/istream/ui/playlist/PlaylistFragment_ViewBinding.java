/*
 * ButterKnife binding for PlaylistFragment. The constructor finds the recycler view and the
 * progress bar by id in the given root view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package in.bradero.istream.ui.playlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class PlaylistFragment_ViewBinding implements Unbinder {
    private PlaylistFragment target;

    public PlaylistFragment_ViewBinding(PlaylistFragment playlistFragment, View view) {
        this.target = playlistFragment;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not of the given class. The quoted field name is used in those error messages.
        playlistFragment.recyclerPlaylist = Utils.castView(Utils.findRequiredView(view, R.id.recyclerPlaylist, "field 'recyclerPlaylist'"), R.id.recyclerPlaylist,
                "field 'recyclerPlaylist'", RecyclerView.class);
        playlistFragment.progressLoading = Utils.castView(Utils.findRequiredView(view, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading,
                "field 'progressLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PlaylistFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerPlaylist = null;
        target.progressLoading = null;
    }
}
