package in.bradero.istream.ui.horizontal_slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import p4.c_2;

/**
 * Assigns videoImage and textVideoName from the item view by id. Ids and types must match the
 * holder's annotated fields.
 */
public class HorizontalAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    public HorizontalAdapter$VideoViewHolder_ViewBinding(HorizontalAdapter.VideoViewHolder videoViewHolder, View view) {
        videoViewHolder.videoImage = c_2.a(c_2.b(view, R.id.imageVideo, "field 'videoImage'"), R.id.imageVideo, "field 'videoImage'", ImageView.class);
        videoViewHolder.textVideoName = c_2.a(c_2.b(view, R.id.textTitle, "field 'textVideoName'"), R.id.textTitle, "field 'textVideoName'", TextView.class);
    }
}
