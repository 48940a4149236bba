/*
 * Reacts to the user's payment route for one plan. It shows the spinner, then asks the order
 * gateway to create a subscription order with the plan's id and a route code. The response goes to
 * a Cashfree listener, which also receives the plan's price, or to a Stripe listener. Each
 * listener receives the presenter and the plan's button. Nothing here turns the spinner off again.
 */
package subscriptionui;

import android.content.DialogInterface;
import android.view.View;

import in.bradero.istream.ui.subscription.CashfreePaymentListener;
import in.bradero.istream.ui.subscription.OrderResponseCallback;
import in.bradero.istream.ui.subscription.OrderResponseForwarder;
import in.bradero.istream.ui.subscription.StripePaymentListener;
import in.bradero.istream.ui.subscription.SubscriptionActivity;
import in.bradero.istream.ui.subscription.SubscriptionActivityPresenter;

/**
 * Handles the "Payment options for" dialog of a plan: 0 (India) orders through Cashfree, any
 * other choice (Other countries) through Stripe. The spinner shows while the order is made.
 */
public final class PaymentOptionListener implements DialogInterface.OnClickListener {
    public final SubscriptionActivity.AdapterCallback callback;
    /**
     * Passed on to whichever payment listener handles the order.
     */
    public final View button;
    public final int subscriptionId;
    /**
     * Used only on the Cashfree route.
     */
    public final String price;

    public PaymentOptionListener(SubscriptionActivity.AdapterCallback callback, View button, int subscriptionId, String price) {
        this.callback = callback;
        this.button = button;
        this.subscriptionId = subscriptionId;
        this.price = price;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SubscriptionActivityPresenter presenter = callback.activity.presenter;
        // Runs before either request is queued, so the spinner is already showing while the call
        // is in flight.
        callback.activity.setLoading(true);
        // which is the index of the chosen dialog item: 0 takes the Cashfree branch, and any other
        // index, for example 1, takes the Stripe branch.
        if (which == 0) {
            // The second argument matches the branch: 0 here and 1 in the Stripe call.
            presenter.repository.orderGateway.createSubscriptionOrder(subscriptionId, 0)
                    .enqueue(new OrderResponseCallback(new CashfreePaymentListener(presenter, button, price)));
        } else {
            presenter.repository.orderGateway.createSubscriptionOrder(subscriptionId, 1)
                    .enqueue(new OrderResponseForwarder(new StripePaymentListener(presenter, button)));
        }
    }
}
