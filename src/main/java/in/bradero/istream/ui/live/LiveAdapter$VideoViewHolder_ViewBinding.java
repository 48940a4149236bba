/*
 * Connects a VideoViewHolder to its row layout: the constructor finds the imageVideo and textTitle
 * views in the row and stores them in the holder's fields, and unbind clears those fields and the
 * stored target.
 */
package in.bradero.istream.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class LiveAdapter$VideoViewHolder_ViewBinding implements Unbinder {

    private LiveAdapter.VideoViewHolder target;

    /**
     * findRequiredView fails if the id is absent from source, and castView fails if the view has
     * another type, so a layout change shows up here rather than as a null field.
     */
    public LiveAdapter$VideoViewHolder_ViewBinding(LiveAdapter.VideoViewHolder target, View source) {
        this.target = target;
        target.videoImage = Utils.castView(Utils.findRequiredView(source, R.id.imageVideo, "field 'videoImage'"), R.id.imageVideo, "field 'videoImage'", ImageView.class);
        target.textVideoName = Utils.castView(Utils.findRequiredView(source, R.id.textTitle, "field 'textVideoName'"), R.id.textTitle, "field 'textVideoName'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveAdapter.VideoViewHolder target = this.target;
        // Unbinding twice is rejected, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.videoImage = null;
        target.textVideoName = null;
    }
}
