/*
 * Butterknife binding for a video column. The constructor finds the thumbnail image and the title
 * text by id and assigns them to the holder's fields, and unbind nulls them again.
 * findRequiredView and castView throw when a view is missing or has the wrong type.
 */
package in.bradero.istream.ui.horizontal_slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class HorizontalAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private HorizontalAdapter.VideoViewHolder target;

    public HorizontalAdapter$VideoViewHolder_ViewBinding(HorizontalAdapter.VideoViewHolder videoViewHolder, View view) {
        this.target = videoViewHolder;
        videoViewHolder.videoImage = Utils.castView(Utils.findRequiredView(view, R.id.imageVideo, "field 'videoImage'"), R.id.imageVideo, "field 'videoImage'", ImageView.class);
        videoViewHolder.textVideoName = Utils.castView(Utils.findRequiredView(view, R.id.textTitle, "field 'textVideoName'"), R.id.textTitle, "field 'textVideoName'", TextView.class);
    }

    @Override
    public void unbind() {
        HorizontalAdapter.VideoViewHolder target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.videoImage = null;
        target.textVideoName = null;
    }
}
