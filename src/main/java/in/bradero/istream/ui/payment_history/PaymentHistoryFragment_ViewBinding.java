/*
 * Fills PaymentHistoryFragment's recycler view, progress bar and empty-state text fields from the
 * root view, and clears them again. Each lookup requires its id to be present and casts the view
 * to the expected widget type. onCreateView and ToggleVisibilityTask read these fields once they
 * are set.
 */
package in.bradero.istream.ui.payment_history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
    private PaymentHistoryFragment target;

    public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewPaymentHistory, "field 'recyclerView'"), R.id.recyclerViewPaymentHistory, "field 'recyclerView'", RecyclerView.class);
        target.progressLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        target.textNoPaymentHistory = Utils.castView(Utils.findRequiredView(source, R.id.textNoPaymentHistory, "field 'textNoPaymentHistory'"), R.id.textNoPaymentHistory, "field 'textNoPaymentHistory'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentHistoryFragment target = this.target;
        // The check makes unbind single-use: after the first call target is null, so a repeated
        // call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.progressLoading = null;
        target.textNoPaymentHistory = null;
    }
}
