package in.bradero.istream.ui.live;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class LiveFragment_ViewBinding implements Unbinder {

    /**
     * fragment_playlist must contain recyclerPlaylist as a RecyclerView and progressLoading as a
     * ProgressBar with exactly these ids.
     */
    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        target.recyclerPlaylist = p4.c_2.a(p4.c_2.b(source, R.id.recyclerPlaylist, "field 'recyclerPlaylist'"), R.id.recyclerPlaylist, "field 'recyclerPlaylist'", RecyclerView.class);
        target.progressLoading = p4.c_2.a(p4.c_2.b(source, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    }
}
