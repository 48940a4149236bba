package in.bradero.istream.ui.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

/**
 * Fills imagePoster and textName from a row_playlist_top view by id. textName is only written
 * after the poster loads.
 */
public class PlaylistGridAdapter$MetaViewHolder_ViewBinding implements Unbinder {
    public PlaylistGridAdapter$MetaViewHolder_ViewBinding(PlaylistGridAdapter.MetaViewHolder metaViewHolder, View view) {
        metaViewHolder.imagePoster = p4.c_2.a(p4.c_2.b(view, R.id.imagePoster, "field 'imagePoster'"), R.id.imagePoster,
                "field 'imagePoster'", ImageView.class);
        metaViewHolder.textName = p4.c_2.a(p4.c_2.b(view, R.id.textName, "field 'textName'"), R.id.textName,
                "field 'textName'", TextView.class);
    }
}
