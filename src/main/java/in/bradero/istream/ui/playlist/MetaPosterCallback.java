/*
 * Picasso callback for the playlist header row. The playlist name is written into the header's
 * text view only after the poster image loads, so a failed load leaves the name unset.
 */
package in.bradero.istream.ui.playlist;

import in.bradero.istream.models.PlaylistModel;

public final class MetaPosterCallback implements com.squareup.picasso.Callback {
    public final PlaylistGridAdapter.MetaViewHolder holder;
    public final PlaylistModel model;

    public MetaPosterCallback(PlaylistGridAdapter.MetaViewHolder holder, PlaylistModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public final void onSuccess() {
        holder.textName.setText(model.name);
    }
}
