/*
 * Runnable that, from whatever thread runs it, hands work to the activity's UI thread to create
 * and show an OtpDialogFragment with the given OTP length and retry delay. The new dialog is
 * stored in the activity's q and wired to the activity as callback host and to its g as event
 * recorder. The activity's y flag is set true after showing, which keeps later runs from showing a
 * second dialog.
 */
package app.checkout;

import androidx.fragment.app.FragmentManager;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import app.otp.OtpDialogFragment;

public final class ShowOtpRunnable implements Runnable {
    public final int otpLength;
    public final int retryDelay;
    public final CFPaymentActivity activity;

    public ShowOtpRunnable(CFPaymentActivity activity, int otpLength, int retryDelay) {
        this.activity = activity;
        this.otpLength = otpLength;
        this.retryDelay = retryDelay;
    }

    @Override
    public final void run() {
        // runOnUiThread runs the block at once when already on the UI thread and queues it there
        // otherwise.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                FragmentManager manager = activity.getSupportFragmentManager();
                // Show the OTP dialog only once.
                if (!activity.y) {
                    OtpDialogFragment otpDialog = new OtpDialogFragment(otpLength, retryDelay);
                    activity.q = otpDialog;
                    // Both hooks are set before show, so the dialog has its host and recorder from
                    // its first callback.
                    otpDialog.callbackHost = activity;
                    otpDialog.eventRecorder = activity.g;
                    otpDialog.show(manager, "OtpFragment");
                    activity.y = true;
                }
            }
        });
    }
}
