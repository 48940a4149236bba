/*
 * Fills a payment-history row holder's three TextView fields from the row's item view and clears
 * them again. The constructor looks up each view by id, requires it to exist and casts it to
 * TextView. unbind can run only once per binding.
 */
package in.bradero.istream.ui.payment_history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class PaymentHistoryAdapter$PaymentHistoryRowViewHolder_ViewBinding implements Unbinder {
    private PaymentHistoryAdapter.PaymentHistoryRowViewHolder target;

    public PaymentHistoryAdapter$PaymentHistoryRowViewHolder_ViewBinding(PaymentHistoryAdapter.PaymentHistoryRowViewHolder target, View source) {
        this.target = target;
        target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.payment_title, "field 'textTitle'"), R.id.payment_title, "field 'textTitle'", TextView.class);
        target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'dateTextView'"), R.id.date, "field 'dateTextView'", TextView.class);
        target.priceTextView = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'priceTextView'"), R.id.price, "field 'priceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentHistoryAdapter.PaymentHistoryRowViewHolder target = this.target;
        // Clearing target makes unbind single-use: after the first call target is null, so a
        // repeated call throws IllegalStateException instead of clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textTitle = null;
        target.dateTextView = null;
        target.priceTextView = null;
    }
}
