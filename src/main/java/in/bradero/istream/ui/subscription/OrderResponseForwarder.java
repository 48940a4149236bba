package in.bradero.istream.ui.subscription;

import android.util.Log;

import in.bradero.istream.models.OrderModel;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

/**
 * Same rule as OrderResponseCallback: success only when the status is 200 and the body is present,
 * otherwise onFailure once.
 */
public final class OrderResponseForwarder implements ApiCallback<OrderModel> {

    public final SubscriptionDependencies.OrderListener listener;

    public OrderResponseForwarder(StripePaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiCall<OrderModel> call, ApiResponse<OrderModel> response) {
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
