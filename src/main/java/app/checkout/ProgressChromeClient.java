/*
 * Mirrors page-load progress into the activity's j through setProgress and toggles the loader
 * view. At 100, both are set to visibility 8 (GONE). At any other value, both are set to 0
 * (VISIBLE) if they are not already.
 */
package app.checkout;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import in.bradero.istream.R;

public final class ProgressChromeClient extends WebChromeClient {
    public final CFPaymentActivity activity;

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        CFPaymentActivity current = this.activity;
        current.j.setProgress(newProgress);
        if (newProgress == 100) {
            this.activity.j.setVisibility(8);
            this.activity.findViewById(R.id.loader).setVisibility(8);
        } else {
            // Visibility is changed only when it differs, so the many progress callbacks during a
            // load do not reset views that are already shown.
            if (this.activity.j.getVisibility() == 8) {
                this.activity.j.setVisibility(0);
            }

            if (this.activity.findViewById(R.id.loader).getVisibility() != 0) {
                this.activity.findViewById(R.id.loader).setVisibility(0);
            }
        }
    }

    public ProgressChromeClient(CFPaymentActivity activity) {
        this.activity = activity;
    }
}
