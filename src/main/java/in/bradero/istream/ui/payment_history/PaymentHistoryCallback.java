/*
 * Handles the payment history reply. On a 200 response with a body, it reaches the fragment
 * through the error callback's presenter. It then replaces the adapter's items with the history
 * entries plus one entry per subscription payment, sorted with HistoryDateComparator and then
 * reversed. It hides the progress bar and shows the empty-state text when both lists are empty.
 * Any other status, and any transport failure, goes to showError.
 */
package in.bradero.istream.ui.payment_history;

import retrofit2.Call;
import retrofit2.Callback;
import android.util.Log;

import in.bradero.istream.models.PaymentHistoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import paymenthistoryview.HistoryDateComparator;

import retrofit2.Response;

public final class PaymentHistoryCallback implements Callback<PaymentHistoryModel> {


    /**
     * Declared as the repository interface but cast to PaymentHistoryErrorCallback wherever it is
     * used. The constructor's parameter type is what makes those casts hold.
     */
    public final PaymentHistoryRepository.Callback listener;

    public PaymentHistoryCallback(PaymentHistoryErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(
            Call<PaymentHistoryModel> call,
            Response<PaymentHistoryModel> res
    ) {
        if (res.code() == 200 && res.body() != null) {
            PaymentHistoryFragmentPresenter presenter = ((PaymentHistoryErrorCallback) listener).presenter;

            // view is null once the presenter has handled ON_DESTROY, so a reply that arrives late
            // leaves the UI untouched.
            if (presenter.view != null) {
                PaymentHistoryAdapter adapter = ((PaymentHistoryFragment) presenter.view).adapter;

                List<PaymentHistoryModel.History> history = res.body().history;
                List<PaymentHistoryModel.SubscriptionPayment> subscriptions = res.body().subscriptions;
                adapter.currency = res.body().currency;

                ArrayList items = adapter.items;
                items.clear();
                List list = new ArrayList();
                list.addAll(history);
                if (subscriptions != null) {
                    for (PaymentHistoryModel.SubscriptionPayment subscriptionPayment : subscriptions) {
                        // Each subscription payment becomes a History entry, so it sorts and binds
                        // like an ordinary row. For example, a payment named Gold gets the title
                        // "Subscribed to Gold".
                        PaymentHistoryModel.History item = new PaymentHistoryModel.History(subscriptionPayment.price, subscriptionPayment.time, "", "Subscribed to " + subscriptionPayment.name, subscriptionPayment.currency);
                        list.add(item);
                    }
                }

                Collections.sort(list, new HistoryDateComparator());
                Collections.reverse(list);
                items.addAll(list);
                adapter.notifyDataSetChanged();

                PaymentHistoryFragment fragment = (PaymentHistoryFragment) presenter.view;
                fragment.requireActivity().runOnUiThread(new ToggleVisibilityTask(fragment, false, 1));

                // Shows the empty state only when history is empty and subscriptions is null or
                // empty. With zero history entries and one subscription, the text stays hidden.
                if (res.body().history.size() == 0 && (res.body().subscriptions == null || res.body().subscriptions.size() == 0)) {
                    fragment.requireActivity().runOnUiThread(new ToggleVisibilityTask(fragment, true, 0));
                }

            }
        } else {
            ((PaymentHistoryErrorCallback) listener).showError();
        }
    }

    @Override
    public final void onFailure(Call<PaymentHistoryModel> call, Throwable t) {
        Log.e("ERR", String.valueOf(t.getMessage()));
        ((PaymentHistoryErrorCallback) listener).showError();

    }
}
