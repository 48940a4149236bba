/*
 * A Runnable posted to the UI thread to show or hide one of the fragment's status views. viewId
 * picks the view, and visible picks between VISIBLE and GONE. For example, (fragment, true, 1)
 * shows the progress bar, and (fragment, false, 0) hides the empty-state text.
 */
package in.bradero.istream.ui.payment_history;

import android.view.View;

public final class ToggleVisibilityTask implements Runnable {

    public final boolean visible;
    public final PaymentHistoryFragment fragment;
    public final int viewId;

    public ToggleVisibilityTask(PaymentHistoryFragment fragment, boolean visible, int viewId) {
        this.viewId = viewId;
        this.fragment = fragment;
        this.visible = visible;
    }


    @Override
    public final void run() {
        // 0 toggles the empty-state text, anything else the progress bar
        switch (viewId) {
            case 0:
                fragment.textNoPaymentHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            default:
                fragment.progressLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
