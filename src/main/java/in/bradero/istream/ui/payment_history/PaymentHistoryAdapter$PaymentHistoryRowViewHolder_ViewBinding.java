package in.bradero.istream.ui.payment_history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import p4.c_2;

/**
 * Assigns the row holder's title, date and price TextViews by looking up their ids in the row
 * view. Each string names its target field.
 */
public class PaymentHistoryAdapter$PaymentHistoryRowViewHolder_ViewBinding implements Unbinder {
    public PaymentHistoryAdapter$PaymentHistoryRowViewHolder_ViewBinding(PaymentHistoryAdapter.PaymentHistoryRowViewHolder target, View source) {
        target.textTitle = c_2.a(c_2.b(source, R.id.payment_title, "field 'textTitle'"), R.id.payment_title, "field 'textTitle'", TextView.class);
        target.dateTextView = c_2.a(c_2.b(source, R.id.date, "field 'dateTextView'"), R.id.date, "field 'dateTextView'", TextView.class);
        target.priceTextView = c_2.a(c_2.b(source, R.id.price, "field 'priceTextView'"), R.id.price, "field 'priceTextView'", TextView.class);
    }
}
