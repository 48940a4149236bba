/*
 * Shows payment history entries in a RecyclerView, with one row_payment_history row per item. The
 * items list and currency are public and are filled from outside. getItemCount reports the list
 * size. onBindViewHolder casts each entry to PaymentHistoryModel.History and writes its title, its
 * price with the currency in front, and its formatted purchase time into the row holder.
 */
package in.bradero.istream.ui.payment_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;
import in.bradero.istream.models.PaymentHistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class PaymentHistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList items;
    /**
     * Starts as an empty string, so prices are shown as a space followed by the price until a
     * response assigns a currency.
     */
    public String currency;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.row_payment_history, parent, false);
        return new PaymentHistoryRowViewHolder(rootView);
    }

    public PaymentHistoryAdapter(Context context) {
        currency = "";
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentHistoryRowViewHolder ph = (PaymentHistoryRowViewHolder) holder;
        PaymentHistoryModel.History model = (PaymentHistoryModel.History) this.items.get(position);
        String currency = this.currency;

        ph.textTitle.setText(model.title);
        ph.priceTextView.setText(new StringBuilder().append(currency).append(" ").append(model.price).toString());
        // model.time is taken as seconds and multiplied by 1000 to give milliseconds, so
        // 1600000000 becomes 1600000000000. It is then rendered on a 12-hour clock with an AM/PM
        // marker, using the default locale and time zone.
        String time = (new SimpleDateFormat("EE, dd-MM-yyyy hh:mm aa")).format(model.time * 1000L);
        ph.dateTextView.setText("Purchased on " + time);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static class PaymentHistoryRowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payment_title)
        TextView textTitle;
        @BindView(R.id.date)
        TextView dateTextView;
        @BindView(R.id.price)
        TextView priceTextView;

        public PaymentHistoryRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
