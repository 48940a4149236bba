/*
 * Opens the PaymentSheet for a created order, using the order token as the payment intent client
 * secret, and gives back the subscribe button and loading state on success or failure.
 */
package in.bradero.istream.ui.subscription;

import android.view.View;

import com.stripe.android.paymentsheet.PaymentSheet;

import in.bradero.istream.models.OrderModel;

public final class StripePaymentListener implements SubscriptionDependencies.OrderListener {

    public final SubscriptionActivityPresenter presenter;
    public final View button;

    public StripePaymentListener(SubscriptionActivityPresenter presenter, View button) {
        this.presenter = presenter;
        this.button = button;
    }

    @Override
    public void onSuccess(OrderModel model) {
        // The button, loading state and sheet are only touched while the presenter has a view.
        if (presenter.view != null) {
            button.setEnabled(true);
            ((SubscriptionActivity) presenter.view).setLoading(false);
            ((SubscriptionActivity) presenter.view).paymentSheet.presentWithPaymentIntent(
                    model.token, new PaymentSheet.Configuration("Example Streaming")
            );
        }
    }

    @Override
    public void onFailure() {
        // Failure shows no message; it only undoes the disabled button and the loading state.
        button.setEnabled(true);
        ((SubscriptionActivity) presenter.view).setLoading(false);
    }
}
