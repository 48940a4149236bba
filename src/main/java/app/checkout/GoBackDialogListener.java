/*
 * Dialog button handler that rewinds the activity's WebView to its first history entry and logs
 * event 31 through the activity's g. If the activity holds an OTP dialog in q, it also clears that
 * dialog's shown flag.
 */
package app.checkout;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import app.otp.OtpDialogFragment;

import java.util.HashMap;

public final class GoBackDialogListener implements DialogInterface.OnClickListener {
    public final CFPaymentActivity activity;

    public GoBackDialogListener(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CFPaymentActivity current = this.activity;
        WebView webView = current.o;
        // Return to the first entry of the back/forward history.
        webView.goBackOrForward(-(webView.copyBackForwardList().getSize() - 1));
        current.g.logEvent(31, toString(), (HashMap) null);
        OtpDialogFragment otpDialog = current.q;
        // q can be null when no OTP dialog was ever created, so the flag is only cleared when a
        // dialog exists.
        if (otpDialog != null) {
            otpDialog.shown = false;
        }

    }
}
