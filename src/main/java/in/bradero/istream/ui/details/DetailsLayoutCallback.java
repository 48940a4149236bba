/*
 * Picasso callback for an image in the details header. On success it makes the holder's
 * detailsLayout visible; on error it does nothing, so the layout keeps its current visibility.
 */
package in.bradero.istream.ui.details;

import android.view.View;

import com.squareup.picasso.Callback;

public final class DetailsLayoutCallback implements Callback
{
  public final DetailsAdapter.DetailsTopViewHolder holder;

  @Override
  public final void onError(Exception e) {
  }

  @Override
  public final void onSuccess() {
    DetailsAdapter.DetailsTopViewHolder viewHolder = this.holder;
    View view = viewHolder.detailsLayout;

    view.setVisibility(View.VISIBLE);
  }

  public DetailsLayoutCallback(DetailsAdapter.DetailsTopViewHolder detailsTopViewHolder) {
    this.holder = detailsTopViewHolder;
  }
}
