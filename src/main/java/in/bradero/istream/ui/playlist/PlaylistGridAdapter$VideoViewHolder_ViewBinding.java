package in.bradero.istream.ui.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

/**
 * videoImage comes from R.id.imageVideo and textVideoName from R.id.textTitle, so field names
 * differ from the layout ids.
 */
public class PlaylistGridAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    public PlaylistGridAdapter$VideoViewHolder_ViewBinding(PlaylistGridAdapter.VideoViewHolder videoViewHolder, View view) {
        videoViewHolder.videoImage = p4.c_2.a(p4.c_2.b(view, R.id.imageVideo, "field 'videoImage'"), R.id.imageVideo,
                "field 'videoImage'", ImageView.class);
        videoViewHolder.textVideoName = p4.c_2.a(p4.c_2.b(view, R.id.textTitle, "field 'textVideoName'"), R.id.textTitle,
                "field 'textVideoName'", TextView.class);
    }
}
