package in.bradero.istream.ui.telecom_mobile;

import android.util.Log;
import android.widget.Toast;

import contract.TelecomMobileView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.bradero.istream.models.StatusModel;

/**
 * First step of the flow. It handles the reply to the submitted mobile number and, on HTTP 200,
 * chains the telecom subscription purchase.
 */
public final class OrderCallback implements Callback<StatusModel> {
    public final TelecomMobileGateways.OrderStepListener step;
    public OrderCallback(PresenterOrderStep orderStep) {
        this.step = orderStep;
    }
    @Override
    public final void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        StatusModel result = response.body();
        int statusCode = response.raw().code();
        if(statusCode == 200) {
            // The constructor only accepts PresenterOrderStep, so this cast holds.
            TelecomMobilePresenter presenter = ((PresenterOrderStep) step).presenter;
            int subscriptionId = presenter.subscriptionId;
            SubscriptionCallback cb = new SubscriptionCallback(new PresenterSubscriptionStep(presenter));

            TelecomMobileGateways gateways = presenter.gateways;
            // Reads back the operator stored in proceed(); 0 if none was stored.
            int operator = gateways.billing.preferences.getInt("telco_operator", 0);
            gateways
                    .order
                    .buyTelecomSubscription(subscriptionId, operator)
                    .enqueue(cb);

        }else{
            // Any non-200 status shows the body's message, and only while the activity is alive.
            String message = result.message;
            TelecomMobileView view = ((PresenterOrderStep) step).presenter.view;
            if(view != null) {
                Toast.makeText((TelecomMobileActivity) view, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public final void onFailure(Call<StatusModel> call, Throwable t) {
        Log.e("ADFA", "ERR");
    }
}
