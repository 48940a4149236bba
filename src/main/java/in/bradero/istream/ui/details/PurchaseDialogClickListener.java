/*
 * Handles the choice made in the buy-or-subscribe dialog. Position 0 disables the buy button and
 * asks the adapter's DetailsCallback to show payment options. It then re-enables the button two
 * seconds later with a kind-1 DelayedDetailsRunnable. Any other position opens
 * SubscriptionActivity with the video's id.
 */
package in.bradero.istream.ui.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import in.bradero.istream.models.DetailsModel;
import in.bradero.istream.ui.subscription.SubscriptionActivity;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener
{
    public final DetailsAdapter.DetailsTopViewHolder holder;
    public final DetailsModel.ExtendedVideo video;

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {

        DetailsAdapter adapter = holder.adapter;

        if (position == 0)
        {
            holder.buttonBuy.setEnabled(false);

            DetailsAdapter.DetailsCallback callback = holder.adapter.listener;
            // The buy branch reads holder.video, while the subscribe branch uses the video given
            // to the constructor.
            String videoId = holder.video.id;
            int videoPrice = holder.video.price;

            callback.showPaymentOptions(videoPrice, videoId);

            // Re-enable after a delay
            new Handler().postDelayed(new DelayedDetailsRunnable(holder, 1), 2000);
        }
        else{
            final Intent subscriptionIntent = new Intent(adapter.context, SubscriptionActivity.class);
            subscriptionIntent.putExtra("VIDEO_ID", this.video.id);

            adapter.context.startActivity(subscriptionIntent);
        }
    }

    public PurchaseDialogClickListener(DetailsAdapter.DetailsTopViewHolder detailsTopViewHolder, DetailsModel.ExtendedVideo videoArg)
    {
        this.holder = detailsTopViewHolder;
        this.video = videoArg;
    }
}
