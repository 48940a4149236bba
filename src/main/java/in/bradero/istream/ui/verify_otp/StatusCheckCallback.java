/*
 * Handles the transaction status check that OtpVerificationCallback schedules after a successful
 * subscription OTP. Status 1 opens MainActivity and closes this screen. Any other status shows a
 * notice that activation is pending. A non-200 code, a null body or a failure shows that the
 * status could not be verified. Every path ends by clearing loading through the module's view,
 * which stays set after the presenter clears its own.
 */
package in.bradero.istream.ui.verify_otp;

import android.content.Intent;
import android.util.Log;

import in.bradero.istream.models.StatusModel;
import in.bradero.istream.ui.main.MainActivity;

import verifyotpview.VerifyOtpView;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class StatusCheckCallback implements Callback<StatusModel> {
    public final VerifyOtpModule module;
    /**
     * The constructor only accepts a StatusCheckRequestContext. The view is reached through its
     * wrapped OtpRequestContext and presenter.
     */
    public final VerifyOtpModule.StatusCheckContext context;

    public StatusCheckCallback(VerifyOtpModule module, StatusCheckRequestContext context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public final void onFailure(Call<StatusModel> call, Throwable t) {
        StatusCheckRequestContext sc = (StatusCheckRequestContext) context;
        VerifyOtpView view = sc.context.presenter.view;

        if (view != null) {
            ((VerifyOtpActivity) view).showMessage("Unable to verify status of transaction.");
        }

        Log.e("ERR", String.valueOf(t.getMessage()));

        VerifyOtpView vv = module.view;
        ((VerifyOtpActivity) vv).setLoading(false);
    }

    @Override
    public final void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        if (response.raw().code() == 200) {
            StatusModel resp = response.body();

            if (resp != null) {
                int status = resp.status;
                StatusCheckRequestContext sc = (StatusCheckRequestContext) context;
                OtpRequestContext ctx = sc.context;
                VerifyOtpView view = ctx.presenter.view;

                if (view != null) {
                    // Only status 1 moves on. Status 0 or any other value keeps the user on this
                    // screen with the notice.
                    if (status == 1) {
                        ((VerifyOtpActivity) view).setLoading(false);
                        VerifyOtpActivity activity = (VerifyOtpActivity) ctx.presenter.view;
                        Intent intent = new Intent(activity, MainActivity.class);
                        // Only subscription OTPs, where verificationType is 1, lead here, so this
                        // extra is false on this path.
                        intent.putExtra("IS_LANGUAGE_SCREEN_REQUIRED", activity.verificationType == 0);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        ((VerifyOtpActivity) view).showMessage("Subscription successful.\nPremium access will be activated once your account has been charged. \nPlease recharge, if you have low balance.");
                    }
                }

                VerifyOtpView vv = module.view;
                ((VerifyOtpActivity) vv).setLoading(false);

                return;
            }
        }

        // A non-200 code or a null body ends here with a message, and loading is reset.
        StatusCheckRequestContext sc = (StatusCheckRequestContext) context;
        VerifyOtpView view = sc.context.presenter.view;

        if (view != null) {
            ((VerifyOtpActivity) view).showMessage("Unable to verify status of transaction.");
        }

        VerifyOtpView vv = module.view;
        ((VerifyOtpActivity) vv).setLoading(false);
    }
}
