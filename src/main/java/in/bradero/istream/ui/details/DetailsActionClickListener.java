/*
 * Handles three actions on the details header row, chosen by the kind given at construction. Kind
 * 0 views the video's ad_link through an ACTION_VIEW intent. Kind 1 checks the currency: for
 * anything other than "QAR" and "BD" it shows a two-item dialog answered by
 * PurchaseDialogClickListener. For those two currencies it opens SubscriptionActivity directly.
 * Other kinds open SubscriptionActivity with the video id, or with an empty id when the currency
 * is "QAR".
 */
package in.bradero.istream.ui.details;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import in.bradero.istream.models.DetailsModel;
import in.bradero.istream.ui.subscription.SubscriptionActivity;

/**
 * kind picks the action. 0 opens the video's ad link, 1 offers buy or subscribe, and any other value
 * opens the subscription screen.
 */
public final class DetailsActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final DetailsAdapter.DetailsTopViewHolder holder;
    public final DetailsModel.ExtendedVideo video;

    @Override
    public final void onClick(View v) {
        switch (kind)
        {
            case 0:
                {
                    Intent adIntent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse accepts any string; whether an app can open it is decided only
                    // when startActivity runs.
                    adIntent.setData(Uri.parse(video.ad_link));

                    holder.adapter.context.startActivity(adIntent);

                    break;
                }
            case 1:
                {
                    // equals is called on currency, so the video's currency must not be null here.
                    if ((!video.currency.equals("QAR")) && (!video.currency.equals("BD")))
                    {
                        String title = "Payment options for";

                        // The order of the items matters: PurchaseDialogClickListener treats
                        // position 0 as buy and any other position as subscribe. Currency "USD"
                        // with price 5 gives "Buy Video for USD 5".
                        final CharSequence[] items = new CharSequence[]{
                                "Buy Video for" + " " +  video.currency + " " + video.price,
                                "Subscribe to a Plan"};

                        AlertDialog.Builder clickBuilder = new AlertDialog.Builder(holder.adapter.context);
                        clickBuilder.setTitle(title);

                        clickBuilder.setItems(items, new PurchaseDialogClickListener(holder, this.video));
                        clickBuilder.show();
                    }
                    else
                    {
                        final Intent subscriptionIntent = new Intent(holder.adapter.context, SubscriptionActivity.class);
                        // For "QAR" and "BD" an empty string is passed instead of the video id.
                        subscriptionIntent.putExtra("VIDEO_ID", "");

                        holder.adapter.context.startActivity(subscriptionIntent);
                    }
                    break;
                }
            default:
                {
                    // Only "QAR" clears the id here, so a "BD" video still passes its real id,
                    // unlike kind 1, which treats both currencies alike.
                    String videoIdExtra = !video.currency.equals("QAR") ? video.id : "";

                    final Intent subsIntent = new Intent(holder.adapter.context, SubscriptionActivity.class);
                    subsIntent.putExtra("VIDEO_ID", videoIdExtra);

                    holder.adapter.context.startActivity(subsIntent);
                }
        }
    }

    public DetailsActionClickListener(DetailsAdapter.DetailsTopViewHolder detailsTopViewHolder, DetailsModel.ExtendedVideo videoArg, int kind)
    {
        this.kind = kind;
        this.holder = detailsTopViewHolder;
        this.video = videoArg;
    }
}
