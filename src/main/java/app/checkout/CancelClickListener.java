/*
 * View click listener bound to one CFPaymentActivity: each click calls m on that activity, and the
 * clicked view is not used.
 */
package app.checkout;

import android.view.View;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final CFPaymentActivity activity;

    public CancelClickListener(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int webLoadingTimeout = CFPaymentActivity.L;
        this.activity.m();
    }
}
