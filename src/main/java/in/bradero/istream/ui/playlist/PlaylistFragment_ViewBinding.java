package in.bradero.istream.ui.playlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

/**
 * Fills recyclerPlaylist and progressLoading from the view by id; the fragment uses both right
 * after its layout is inflated.
 */
public class PlaylistFragment_ViewBinding implements Unbinder {
    public PlaylistFragment_ViewBinding(PlaylistFragment playlistFragment, View view) {
        playlistFragment.recyclerPlaylist = p4.c_2.a(p4.c_2.b(view, R.id.recyclerPlaylist, "field 'recyclerPlaylist'"), R.id.recyclerPlaylist,
                "field 'recyclerPlaylist'", RecyclerView.class);
        playlistFragment.progressLoading = p4.c_2.a(p4.c_2.b(view, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading,
                "field 'progressLoading'", ProgressBar.class);
    }
}
