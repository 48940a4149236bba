/*
 * ButterKnife binding for the playlist header holder. The constructor finds the poster image and
 * name text by id in the row view and assigns them to the holder, and unbind clears them.
 */
package in.bradero.istream.ui.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class PlaylistGridAdapter$MetaViewHolder_ViewBinding implements Unbinder {
    private PlaylistGridAdapter.MetaViewHolder target;

    public PlaylistGridAdapter$MetaViewHolder_ViewBinding(PlaylistGridAdapter.MetaViewHolder metaViewHolder, View view) {
        this.target = metaViewHolder;
        // findRequiredView throws if the id is missing from the row layout, and castView throws on
        // a wrong view class. Each message names the field.
        metaViewHolder.imagePoster = Utils.castView(Utils.findRequiredView(view, R.id.imagePoster, "field 'imagePoster'"), R.id.imagePoster,
                "field 'imagePoster'", ImageView.class);
        metaViewHolder.textName = Utils.castView(Utils.findRequiredView(view, R.id.textName, "field 'textName'"), R.id.textName,
                "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        PlaylistGridAdapter.MetaViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imagePoster = null;
        target.textName = null;
    }
}
