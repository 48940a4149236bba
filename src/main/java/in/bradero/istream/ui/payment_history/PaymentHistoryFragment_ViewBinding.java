package in.bradero.istream.ui.payment_history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import p4.c_2;

/**
 * Assigns the fragment's list, progress bar and empty-state text by looking up their ids in the
 * inflated layout. Each string names its target field.
 */
public class PaymentHistoryFragment_ViewBinding implements Unbinder {
    public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
        target.recyclerView = c_2.a(c_2.b(source, R.id.recyclerViewPaymentHistory, "field 'recyclerView'"), R.id.recyclerViewPaymentHistory, "field 'recyclerView'", RecyclerView.class);
        target.progressLoading = c_2.a(c_2.b(source, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        target.textNoPaymentHistory = c_2.a(c_2.b(source, R.id.textNoPaymentHistory, "field 'textNoPaymentHistory'"), R.id.textNoPaymentHistory, "field 'textNoPaymentHistory'", TextView.class);
    }
}
