/*
 * Handles the reply to the subscription OTP check and schedules the follow-up transaction status
 * check. A 200 with status 1 toasts a waiting message, then 45 seconds later enqueues
 * checkTransactionStatus for the stored order id with a StatusCheckCallback. A 200 with any other
 * status shows the server's message. Any other reply, or a failure, shows a generic error. The
 * presenter and order id travel in the OtpRequestContext, which is wrapped again for the status
 * check.
 */
package in.bradero.istream.ui.verify_otp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import in.bradero.istream.models.OtpVerificationStatusModel;
import in.bradero.istream.models.StatusModel;

import verifyotpview.VerifyOtpView;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class OtpVerificationCallback implements Callback<OtpVerificationStatusModel> {
    /**
     * The constructor only accepts an OtpRequestContext, and every path casts it back.
     */
    public final VerifyOtpModule.OtpVerificationContext context;

    public OtpVerificationCallback(OtpRequestContext context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Call<OtpVerificationStatusModel> call, Throwable t) {
        Log.e("ERR", String.valueOf(t.getMessage()));
        OtpRequestContext msgReqCtx = (OtpRequestContext) context;
        VerifyOtpActivityPresenter presenter = msgReqCtx.presenter;
        VerifyOtpView view = presenter.view;

        if (view != null) {
            ((VerifyOtpActivity) view).setLoading(false);
            ((VerifyOtpActivity) presenter.view).showMessage("Something went wrong.");
        }
    }

    @Override
    public final void onResponse(Call<OtpVerificationStatusModel> call, Response<OtpVerificationStatusModel> response) {
        if (response.raw().code() == 200) {
            OtpVerificationStatusModel resp = response.body();

            if (resp != null) {
                // For status 1, loading is not cleared, so the button stays disabled through the
                // 45-second wait and the status check that follows.
                if (resp.status == 1) {
                    OtpRequestContext msgReqCtx = (OtpRequestContext) context;
                    VerifyOtpActivityPresenter presenter = msgReqCtx.presenter;
                    VerifyOtpView view = presenter.view;

                    // If the view is already cleared, nothing is scheduled and no status check is
                    // sent.
                    if (view != null) {
                        ((VerifyOtpActivity) view).showMessage("OTP verified. Waiting for confirmation from operator...");
                        // Waits 45000 ms (45 s) on the main looper, without blocking it, before
                        // asking for the transaction status.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            // Wrapping the same OtpRequestContext lets StatusCheckCallback reach
                            // the presenter, and through it the view.
                            StatusCheckRequestContext scrc = new StatusCheckRequestContext(msgReqCtx);
                            VerifyOtpModule module = presenter.module;
                            Call<StatusModel> call1 = module.service.checkTransactionStatus(msgReqCtx.orderId);

                            VerifyOtpView vv = module.view;
                            ((VerifyOtpActivity) vv).setLoading(true);

                            call1.enqueue(new StatusCheckCallback(module, scrc));
                        }, 45000);
                    }

                    // Returning here leaves the generic error at the end for non-200 codes and
                    // null bodies only.
                    return;
                } else {
                    String message = resp.message;

                    OtpRequestContext msgReqCtx = (OtpRequestContext) context;
                    VerifyOtpActivityPresenter presenter = msgReqCtx.presenter;
                    VerifyOtpView view = presenter.view;

                    if (view != null) {
                        ((VerifyOtpActivity) view).setLoading(false);
                        ((VerifyOtpActivity) presenter.view).showMessage(message);
                    }

                    return;
                }
            }
        }

        OtpRequestContext msgReqCtx = (OtpRequestContext) context;
        VerifyOtpActivityPresenter presenter = msgReqCtx.presenter;
        VerifyOtpView view = presenter.view;

        if (view != null) {
            ((VerifyOtpActivity) view).setLoading(false);
            ((VerifyOtpActivity) presenter.view).showMessage("Something went wrong.");
        }
    }
}
