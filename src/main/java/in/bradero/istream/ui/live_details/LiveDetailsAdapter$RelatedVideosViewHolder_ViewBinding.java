/*
 * Looks up the required textCategoryName view in the given view and casts it to a TextView. The
 * view is not stored on the holder, and unbind has nothing to clear.
 */
package in.bradero.istream.ui.live_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class LiveDetailsAdapter$RelatedVideosViewHolder_ViewBinding implements Unbinder {
    public LiveDetailsAdapter$RelatedVideosViewHolder_ViewBinding(LiveDetailsAdapter$RelatedVideosViewHolder holder, View view) {
        TextView textCategoryName = Utils.castView(Utils.findRequiredView(view, R.id.textCategoryName, "field 'textCategoryName'"), R.id.textCategoryName, "field 'textCategoryName'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
