/*
 * Handles the reply to the mobile-number submission and starts the second request. On HTTP 200 it
 * takes the presenter out of the order step, reads the operator index stored under telco_operator
 * (0 when absent) and enqueues buyTelecomSubscription with a SubscriptionCallback. Any other
 * status, or a network failure, reports an error through a PresenterSubscriptionStep, which also
 * re-enables the proceed button.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.util.Log;
import android.widget.Toast;

import contract.TelecomMobileView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.bradero.istream.models.StatusModel;

public final class OrderCallback implements Callback<StatusModel> {
    /**
     * Typed as the marker interface, but the constructor only accepts a PresenterOrderStep, so the
     * casts below always succeed.
     */
    public final TelecomMobileGateways.OrderStepListener step;
    public OrderCallback(PresenterOrderStep orderStep) {
        this.step = orderStep;
    }
    @Override
    public final void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        StatusModel result = response.body();
        int statusCode = response.raw().code();
        // Only exactly 200 continues: a 201 or 204 takes the error branch, and on 200 the body is
        // not inspected at all.
        if(statusCode == 200) {
            TelecomMobilePresenter presenter = ((PresenterOrderStep) step).presenter;
            int subscriptionId = presenter.subscriptionId;
            SubscriptionCallback cb = new SubscriptionCallback(new PresenterSubscriptionStep(presenter));

            TelecomMobileGateways gateways = presenter.gateways;
            int operator = gateways.billing.preferences.getInt("telco_operator", 0);
            gateways
                    .order
                    .buyTelecomSubscription(subscriptionId, operator)
                    .enqueue(cb);

        }else{
            // Any non-200 status shows the body's message (a refused request has no body: then the
            // server error text) and enables the button again, only while the activity is alive.
            String message = result != null ? result.message : "Server error. Please try again Later.";
            new PresenterSubscriptionStep(((PresenterOrderStep) step).presenter).showError(message);
        }
    }
    @Override
    public final void onFailure(Call<StatusModel> call, Throwable t) {
        Log.e("ADFA", "ERR");
        new PresenterSubscriptionStep(((PresenterOrderStep) step).presenter).showError("Network error. Please try again Later.");
    }
}
