/*
 * Handles taps on both row kinds in SubscriptionAdapter, with type choosing the flow and payload
 * holding that row's item. Type 0 asks for confirmation before unsubscribing an active
 * subscription; any other value treats the tap as buying a plan, which either offers a region
 * choice or opens TelecomMobileActivity. Both paths reach the activity through the holder's
 * adapter, whose listener is cast to SubscriptionActivity.AdapterCallback.
 */
package in.bradero.istream.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import in.bradero.istream.models.SubscriptionModel;
import in.bradero.istream.models.SubscriptionModel.ActiveSubscription;
import in.bradero.istream.models.SubscriptionModel.Subscription;
import in.bradero.istream.ui.telecom_mobile.TelecomMobileActivity;

import subscription.SubscriptionScreen;
import subscriptionui.PaymentCancelListener;
import subscriptionui.PaymentOptionListener;
import subscriptionui.UnsubscribeDialogListener;

public final class SubscriptionClickListener implements View.OnClickListener {

    /**
     * Type 0 needs an ActiveSubscriptionViewHolder with an ActiveSubscription payload, and any
     * other value needs a SubscriptionDetailViewHolder with a Subscription; a mismatch fails with
     * ClassCastException on click.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final Object payload;

    public SubscriptionClickListener(RecyclerView.ViewHolder holder, Object payload, int type) {
        this.type = type;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // 0: unsubscribe button of an active subscription, otherwise a plan's subscribe button
        switch (type) {
            case 0: {
                SubscriptionAdapter.ActiveSubscriptionViewHolder subscriptionViewHolder = (SubscriptionAdapter.ActiveSubscriptionViewHolder) holder;
                ActiveSubscription activeSubscription = (ActiveSubscription) payload;
                SubscriptionAdapter.ItemActionListener listener = subscriptionViewHolder.getAdapter().listener;
                int id = activeSubscription.id;
                int confirmed = activeSubscription.confirmed;
                String expiryDate = activeSubscription.expiryDate;
                String name = activeSubscription.name;
                SubscriptionActivity.AdapterCallback callback = (SubscriptionActivity.AdapterCallback) listener;
                SubscriptionActivity activity = callback.activity;
                // One listener serves both buttons and gets the subscription id, its confirmed
                // flag and its expiry date.
                UnsubscribeDialogListener dialogListener = new UnsubscribeDialogListener(activity, id, confirmed, expiryDate);
                String message = "<b>Are you sure you want to unsubscribe " + name
                        + "?</b><br><b>This pack expires on <u>" + expiryDate
                        + ".</u></b><br><br> <b>You will be missing out on following benefits :</u></b><br> <b>\u2022 Unlimited access to premium contents.</u></b><br> <b>\u2022 Access to our exclusive new releases.</u></b><br>";
                new AlertDialog.Builder(activity).setMessage(Html.fromHtml(message)).setPositiveButton("Yes", dialogListener)
                        .setNegativeButton("No", dialogListener).show();
                break;
            }
            default: {
                SubscriptionAdapter.SubscriptionDetailViewHolder subscriptionDetailViewholder = (SubscriptionAdapter.SubscriptionDetailViewHolder) holder;
                Subscription subscription = (Subscription) payload;
                // Disables the tapped button at once so repeat taps cannot start a second
                // purchase; the button is then passed to the dialog listeners below.
                view.setEnabled(false);
                SubscriptionAdapter adapter = subscriptionDetailViewholder.getAdapter();
                SubscriptionAdapter.ItemActionListener listener = adapter.listener;
                int id = subscription.id;
                String price = subscription.price;
                int subscriptionType = subscription.type;
                SubscriptionModel model = adapter.model;
                String country = model.country;
                String mobile = model.mobile;
                SubscriptionActivity.AdapterCallback callback = (SubscriptionActivity.AdapterCallback) listener;
                SubscriptionActivity activity = callback.activity;
                // Plan type 0 shows a two-item region picker; PaymentOptionListener gets the
                // callback, button, plan id and price, and PaymentCancelListener gets the button
                // for when the dialog is cancelled.
                if (subscriptionType == 0) {
                    String[] options = {"India", "Other countries"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Payment options for");
                    builder.setOnCancelListener(new PaymentCancelListener(view));
                    builder.setItems(options, new PaymentOptionListener(callback, view, id, price));
                    builder.show();
                } else {
                    // Other plan types open TelecomMobileActivity with the plan id and the model's
                    // country and mobile as extras, but only while the presenter has a view.
                    SubscriptionScreen screen = activity.presenter.view;
                    if (screen != null) {
                        Context context = (SubscriptionActivity) screen;
                        Intent intent = new Intent(context, TelecomMobileActivity.class);
                        intent.putExtra("SUBSCRIPTION_ID", id);
                        intent.putExtra("COUNTRY", country);
                        intent.putExtra("MOBILE", mobile);
                        context.startActivity(intent);
                    }
                }
                break;
            }
        }
    }
}
