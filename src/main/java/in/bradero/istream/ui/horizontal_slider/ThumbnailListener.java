/*
 * Picasso callback that sets a column's title to its video's title once the thumbnail has loaded.
 * On error the title stays as bind left it, which is cleared.
 */
package in.bradero.istream.ui.horizontal_slider;

import in.bradero.istream.models.HomeModel;

import com.squareup.picasso.Callback;

public final class ThumbnailListener implements Callback {
    public final HorizontalAdapter.VideoViewHolder holder;
    public final HomeModel.Video video;

    public ThumbnailListener(HorizontalAdapter.VideoViewHolder holder, HomeModel.Video video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public final void onSuccess() {
        holder.textVideoName.setText(video.title);
    }

    @Override
    public final void onError(Exception e) {
    }
}
