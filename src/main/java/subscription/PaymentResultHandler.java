package subscription;

import android.os.Handler;

import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

import in.bradero.istream.ui.subscription.SubscriptionActivity;

/**
 * Result of the Stripe sheet for a plan: a completed payment shows the spinner and reloads the
 * list after 5 s, as a successful Cashfree result does; anything else changes nothing.
 */
public final class PaymentResultHandler implements PaymentSheetResultCallback {
    public final SubscriptionActivity activity;

    public PaymentResultHandler(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentSheetResult(PaymentSheetResult result) {
        if (result instanceof PaymentSheetResult.Completed) {
            if (activity.presenter.view != null) {
                activity.setLoading(true);
            }
            new Handler().postDelayed(new SubscriptionTask(activity, SubscriptionActivity.DEFAULT_FLAG), 5000);
        }
    }
}
