/*
 * Looks up the required imageThumbnail view in the given view and casts it to an ImageView. The
 * view is not stored on the holder, and unbind has nothing to clear.
 */
package in.bradero.istream.ui.live_details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class LiveDetailsAdapter$DetailsTopViewHolder_ViewBinding implements Unbinder {
    public LiveDetailsAdapter$DetailsTopViewHolder_ViewBinding(LiveDetailsAdapter$DetailsTopViewHolder holder, View view) {
        ImageView imageThumbnail = Utils.castView(Utils.findRequiredView(view, R.id.imageThumbnail, "field 'imageThumbnail'"), R.id.imageThumbnail, "field 'imageThumbnail'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
