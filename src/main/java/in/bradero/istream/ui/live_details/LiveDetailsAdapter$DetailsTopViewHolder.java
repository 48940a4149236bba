/*
 * Declares a RecyclerView holder type with a no-argument constructor and no fields of its own.
 */
package in.bradero.istream.ui.live_details;

import androidx.recyclerview.widget.RecyclerView;

class LiveDetailsAdapter$DetailsTopViewHolder extends RecyclerView.ViewHolder {

    protected LiveDetailsAdapter$DetailsTopViewHolder() {
        super(null);
    }
}
