package detailsview;

import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

import events.PaymentEvent;
import in.bradero.istream.ui.details.DetailsFragment;

/**
 * Result of the Stripe sheet for a video: a completed payment reloads the details as a payment
 * event does; a canceled or failed one changes nothing.
 */
public final class PaymentSheetCallback implements PaymentSheetResultCallback {
    public final DetailsFragment fragment;

    public PaymentSheetCallback(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaymentSheetResult(PaymentSheetResult result) {
        if (result instanceof PaymentSheetResult.Completed) {
            fragment.paymentUpdate(new PaymentEvent());
        }
    }
}
