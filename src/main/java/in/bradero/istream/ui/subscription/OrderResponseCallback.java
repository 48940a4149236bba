package in.bradero.istream.ui.subscription;

import android.util.Log;

import in.bradero.istream.models.OrderModel;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

/**
 * Turns an order response into exactly one call to onSuccess or onFailure.
 */
public final class OrderResponseCallback implements ApiCallback<OrderModel> {

    public final SubscriptionDependencies.OrderListener listener;

    public OrderResponseCallback(CashfreePaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiCall<OrderModel> call, ApiResponse<OrderModel> response) {
        // Success requires both status 200 and a non-null body. Every other outcome falls through
        // to onFailure.
        if (response.raw.code == 200) {
            OrderModel model = response.body;
            if (model != null) {
                listener.onSuccess(model);
                return;
            }
        }
        listener.onFailure();
    }

    @Override
    public void onFailure(ApiCall<OrderModel> call, Throwable t) {
        Log.e("ERR", t.getMessage());
        listener.onFailure();
    }
}
