/*
 * Starts the purchase of one video from the payment choice dialog. The clicked index picks the
 * gateway number sent to createVideoOrder. The order reply goes to a gateway-specific order
 * callback, which wraps a payment callback bound to the details presenter.
 */
package detailsview;

import android.content.DialogInterface;

import in.bradero.istream.ui.details.CashfreeOrderCallback;
import in.bradero.istream.ui.details.CashfreePaymentCallback;
import in.bradero.istream.ui.details.DetailsAdapter;
import in.bradero.istream.ui.details.DetailsFragment;
import in.bradero.istream.ui.details.DetailsFragmentPresenter;
import in.bradero.istream.ui.details.StripeOrderCallback;
import in.bradero.istream.ui.details.StripePaymentCallback;

/**
 * Handles the "Payment options for" dialog of a video: 0 (India) orders through Cashfree, any
 * other choice (Other countries) through Stripe.
 */
public final class PaymentOptionListener implements DialogInterface.OnClickListener {
    public final DetailsAdapter.DetailsCallback callback;
    public final String videoId;
    public final int videoPrice;

    public PaymentOptionListener(DetailsAdapter.DetailsCallback callback, String videoId, int videoPrice) {
        this.callback = callback;
        this.videoId = videoId;
        this.videoPrice = videoPrice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Assumes the callback is a DetailsFragment.PaymentStarter; any other DetailsCallback
        // makes this cast throw ClassCastException.
        DetailsFragmentPresenter presenter = ((DetailsFragment.PaymentStarter) callback).fragment.presenter;
        // Index 0 becomes gateway 0 and every other index becomes gateway 1; only the Cashfree
        // path is given the price.
        if (which == 0) {
            presenter.paymentRepository.api.createVideoOrder(videoId, 0)
                    .enqueue(new CashfreeOrderCallback(new CashfreePaymentCallback(presenter, videoPrice)));
        } else {
            presenter.paymentRepository.api.createVideoOrder(videoId, 1)
                    .enqueue(new StripeOrderCallback(new StripePaymentCallback(presenter)));
        }
    }
}
