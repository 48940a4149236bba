package subscriptionui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Enables the plan's subscribe button again when the payment choice dialog is cancelled.
 */
public final class PaymentCancelListener implements DialogInterface.OnCancelListener {
    public final View button;

    public PaymentCancelListener(View button) {
        this.button = button;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        button.setEnabled(true);
    }
}
