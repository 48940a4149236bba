/*
 * Picasso callback for a video tile. The title is written only once the thumbnail loads, so a
 * failed load leaves the text that setVideo cleared.
 */
package in.bradero.istream.ui.playlist;

import in.bradero.istream.models.HomeModel;

public final class VideoPosterCallback implements com.squareup.picasso.Callback {
    public final PlaylistGridAdapter.VideoViewHolder holder;
    public final HomeModel.Video video;

    public VideoPosterCallback(PlaylistGridAdapter.VideoViewHolder holder, HomeModel.Video video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
        holder.textVideoName.setText(video.title);
    }
}
