/*
 * Handles a tap on the unsubscribe dialog. Either button closes the dialog. Yes also turns on the
 * spinner and sends the cancel request for the subscription id. The callback then receives the
 * presenter and the expiry date through an UnsubscribeContext.
 */
package subscriptionui;

import android.content.DialogInterface;

import in.bradero.istream.ui.subscription.SubscriptionActivity;
import in.bradero.istream.ui.subscription.SubscriptionActivityPresenter;
import in.bradero.istream.ui.subscription.UnsubscribeContext;
import in.bradero.istream.ui.subscription.UnsubscribeTelecomCallback;

/**
 * Yes and No of the unsubscribe dialog: Yes asks the server to cancel the telecom subscription,
 * with the spinner on; No only closes the dialog.
 */
public final class UnsubscribeDialogListener implements DialogInterface.OnClickListener {
    public final SubscriptionActivity activity;
    public final int subscriptionId;
    public final int confirmed;
    /**
     * Not used here; it is handed to the callback together with the presenter.
     */
    public final String expiryDate;

    public UnsubscribeDialogListener(SubscriptionActivity activity, int subscriptionId, int confirmed, String expiryDate) {
        this.activity = activity;
        this.subscriptionId = subscriptionId;
        this.confirmed = confirmed;
        this.expiryDate = expiryDate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs before the button check, so the dialog closes whichever button was pressed.
        dialog.dismiss();
        // BUTTON_POSITIVE is the Yes button; a negative or neutral tap stops after closing the
        // dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SubscriptionActivityPresenter presenter = activity.presenter;
            // Turned on before the request is queued, so the spinner shows for the whole call.
            activity.setLoading(true);
            presenter.repository.orderGateway.unsubscribeTelecom(subscriptionId)
                    .enqueue(new UnsubscribeTelecomCallback(new UnsubscribeContext(presenter, expiryDate)));
        }
    }
}
