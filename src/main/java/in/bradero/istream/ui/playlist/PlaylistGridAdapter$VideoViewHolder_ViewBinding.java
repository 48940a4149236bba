/*
 * ButterKnife binding for the video tile holder. The constructor finds the tile's image and title
 * by id in the row view and assigns them to the holder, and unbind clears them.
 */
package in.bradero.istream.ui.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class PlaylistGridAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private PlaylistGridAdapter.VideoViewHolder target;

    public PlaylistGridAdapter$VideoViewHolder_ViewBinding(PlaylistGridAdapter.VideoViewHolder videoViewHolder, View view) {
        this.target = videoViewHolder;
        // The field names differ from their ids: videoImage comes from imageVideo, and
        // textVideoName below comes from textTitle. Either lookup throws if its id is missing or
        // the view has the wrong class.
        videoViewHolder.videoImage = Utils.castView(Utils.findRequiredView(view, R.id.imageVideo, "field 'videoImage'"), R.id.imageVideo,
                "field 'videoImage'", ImageView.class);
        videoViewHolder.textVideoName = Utils.castView(Utils.findRequiredView(view, R.id.textTitle, "field 'textVideoName'"), R.id.textTitle,
                "field 'textVideoName'", TextView.class);
    }

    @Override
    public void unbind() {
        PlaylistGridAdapter.VideoViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.videoImage = null;
        target.textVideoName = null;
    }
}
