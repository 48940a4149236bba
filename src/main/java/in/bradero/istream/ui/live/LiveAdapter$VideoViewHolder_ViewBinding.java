package in.bradero.istream.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class LiveAdapter$VideoViewHolder_ViewBinding implements Unbinder {

    /**
     * The row layout must contain imageVideo as an ImageView and textTitle as a TextView, or
     * binding the holder fails.
     */
    public LiveAdapter$VideoViewHolder_ViewBinding(LiveAdapter.VideoViewHolder target, View source) {
        target.videoImage = p4.c_2.a(p4.c_2.b(source, R.id.imageVideo, "field 'videoImage'"), R.id.imageVideo, "field 'videoImage'", ImageView.class);
        target.textVideoName = p4.c_2.a(p4.c_2.b(source, R.id.textTitle, "field 'textVideoName'"), R.id.textTitle, "field 'textVideoName'", TextView.class);
    }
}
