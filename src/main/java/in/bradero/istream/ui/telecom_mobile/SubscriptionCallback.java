/*
 * Handles the reply to buyTelecomSubscription. An accepted order opens VerifyOtpActivity with the
 * order id and an OTP length chosen from the country and operator, then closes this screen. A
 * rejected status, an unusable reply or a network failure goes to showError.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import contract.TelecomMobileView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.bradero.istream.models.BuyTelecomSubscriptionModel;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivity;

public final class SubscriptionCallback implements Callback<BuyTelecomSubscriptionModel> {
    public final TelecomMobileGateways.SubscriptionStepListener step;
    public SubscriptionCallback(PresenterSubscriptionStep subscriptionStep) {
        this.step = subscriptionStep;
    }
    @Override
    public final void onResponse(Call<BuyTelecomSubscriptionModel> call, Response<BuyTelecomSubscriptionModel> response) {
        // A null body, or any code other than 200, skips to the generic server error at the end.
        if(response.raw().code() == 200) {
            BuyTelecomSubscriptionModel result = response.body();
            if (result != null) {
                int status = result.status;
                // Status 1 means accepted; any other status shows the server's own message
                // instead.
                if (status == 1) {
                    TelecomMobilePresenter presenter = ((PresenterSubscriptionStep) step).presenter;
                    TelecomMobileView view = presenter.view;
                    // If the screen is already destroyed, nothing is shown and the method just
                    // returns.
                    if (view != null) {
                        if (status == 1) {
                            int digits ;
                            // Zain subscribers in Bahrain receive a 5-digit OTP
                            if(presenter.country.equals("973")){
                                // Operator index 1 is the second spinner entry saved by proceed():
                                // country 973 with index 1 gives 5 digits, with index 0 gives 4,
                                // and any other country gives 4.
                                if(presenter.billing.preferences.getInt("telco_operator", 0) == 1){
                                    digits = 5;
                                }
                                else {
                                    digits = 4;
                                }
                            }else {
                                digits = 4;
                            }

                            TelecomMobileActivity activity = (TelecomMobileActivity) view;
                            activity.startActivity(new Intent(activity, VerifyOtpActivity.class)
                                    .putExtra("VERIFICATION_TYPE", 1).putExtra("ORDER_ID", result.orderId).putExtra("OTP_DIGITS",digits));
                            // Finishing removes this screen from the back stack, so Back from the
                            // OTP screen does not return to it.
                            activity.finish();

                        } else {
                            ((TelecomMobileActivity) view).runOnUiThread(new UiUpdateRunnable((TelecomMobileActivity) view, true, 0));
                            Toast.makeText((TelecomMobileActivity) presenter.view, result.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    String error = result.message;
                    ((PresenterSubscriptionStep) step).showError(error);
                }
                // Returning here keeps the generic server error below from also firing after a
                // body was handled.
                return;
            }
        }
        ((PresenterSubscriptionStep) step).showError("Server error. Please try again Later.");
    }
    @Override
    public final void onFailure(Call<BuyTelecomSubscriptionModel> call, Throwable t) {
        // String.valueOf logs a null exception message as the text null, rather than passing null
        // to Log.e.
        Log.e("ERR", String.valueOf(t.getMessage()));
        ((PresenterSubscriptionStep) step).showError("Network error. Please try again Later.");
    }
}
