/*
 * Adapts the order-creation call for the PaymentSheet flow, passing the order to a
 * StripePaymentListener or reporting failure.
 */
package in.bradero.istream.ui.subscription;

import android.util.Log;

import in.bradero.istream.models.OrderModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderResponseForwarder implements Callback<OrderModel> {

    public final SubscriptionDependencies.OrderListener listener;

    public OrderResponseForwarder(StripePaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<OrderModel> call, Response<OrderModel> response) {
        // A 200 whose body is null is treated like an error code, so onSuccess always gets a
        // non-null order.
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
        // The message goes through String.valueOf, so a null message is logged as "null".
        Log.e("ERR", String.valueOf(t.getMessage()));
        listener.onFailure();
    }
}
