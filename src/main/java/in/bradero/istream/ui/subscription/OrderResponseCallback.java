/*
 * Adapts the order-creation HTTP call to an OrderListener, here a CashfreePaymentListener, and
 * calls exactly one of that listener's methods per call.
 */
package in.bradero.istream.ui.subscription;

import android.util.Log;

import in.bradero.istream.models.OrderModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderResponseCallback implements Callback<OrderModel> {

    public final SubscriptionDependencies.OrderListener listener;

    public OrderResponseCallback(CashfreePaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<OrderModel> call, Response<OrderModel> response) {
        // Only a 200 with a non-null body is a success; other codes and an empty body both go to
        // onFailure.
        if (response.code() == 200) {
            OrderModel model = response.body();
            if (model != null) {
                listener.onSuccess(model);
                return;
            }
        }
        listener.onFailure();
    }

    @Override
    public void onFailure(Call<OrderModel> call, Throwable t) {
        // String.valueOf logs a null message as the text "null".
        Log.e("ERR", String.valueOf(t.getMessage()));
        listener.onFailure();
    }
}
