/*
 * Handles taps on the buy and share controls of the details header row, choosing the action from
 * the kind given at construction. The buy path disables the holder's buy button and passes the
 * video's price and id to the adapter's DetailsCallback. It then posts a kind-0
 * DelayedDetailsRunnable that enables the button again two seconds later. The share path builds a
 * plain-text SEND intent and opens a chooser from the adapter's context.
 */
package in.bradero.istream.ui.details;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

/**
 * kind picks the action. 0 starts the buy flow, and any other value shares a link to the video.
 */
public final class BuyShareClickListener implements View.OnClickListener
{
    public final int kind;
    public final DetailsAdapter.DetailsTopViewHolder holder;

    @Override
    public final void onClick(View v) {
        switch (kind)
        {
            case 0:
                {
                    // Disabling the button first stops repeated taps from opening several payment
                    // dialogs during the two-second window.
                    holder.buttonBuy.setEnabled(false);

                    DetailsAdapter.DetailsCallback callback = holder.adapter.listener;
                    String videoId = holder.video.id;
                    int videoPrice = holder.video.price;

                    callback.showPaymentOptions(videoPrice, videoId);

                    // Re-enable after a delay
                    new Handler().postDelayed(new DelayedDetailsRunnable(holder, 0), 2000);

                    break;
                }
            default:
                {
                    try{
                        Intent sendIntent =new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        // Spaces are stripped from the title so the path segment has none: the
                        // title "My Video" with id "42" ends the text in "MyVideo/42".
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://examplestream.example/watch/" +
                                holder.video.title.replaceAll(" ", "") + "/" + holder.video.id);

                        holder.adapter.context.startActivity(Intent.createChooser(sendIntent,"Share"));
                    }
                    catch(Exception e){
                        // Any exception thrown while building or starting the chooser is printed,
                        // and the tap then shares nothing.
                        e.printStackTrace();
                    }

                    break;
                }
        }
    }

    public BuyShareClickListener(DetailsAdapter.DetailsTopViewHolder detailsTopViewHolder, int kind)
    {
        this.kind = kind;
        this.holder = detailsTopViewHolder;
    }
}
