/*
 * Handles the reply to the plain OTP check, which VerifyOtpActivity sends when verificationType is
 * not 1. A 200 with a body clears loading, toasts the server message and closes the screen, first
 * opening MainActivity when verificationType is 0. Any other reply clears loading and toasts a
 * generic error. The view comes from the presenter, which clears it on destroy, while loading is
 * also reset through the module's own activity reference.
 */
package in.bradero.istream.ui.verify_otp;

import android.content.Intent;
import android.util.Log;

import in.bradero.istream.models.MessageStatusModel;
import in.bradero.istream.ui.main.MainActivity;

import verifyotpview.VerifyOtpView;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class MessageStatusCallback implements Callback<MessageStatusModel> {

    public final VerifyOtpModule module;
    /**
     * Typed as the contract, but the constructor only accepts a MessageRequestContext, which the
     * casts below rely on.
     */
    public final VerifyOtpModule.MessageStatusContext context;

    public MessageStatusCallback(VerifyOtpModule module, MessageRequestContext context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public final void onFailure(Call<MessageStatusModel> call, Throwable t) {
        Log.e("ERR", String.valueOf(t.getMessage()));
        ((VerifyOtpActivity) module.view).setLoading(false);
    }

    @Override
    public final void onResponse(Call<MessageStatusModel> call, Response<MessageStatusModel> response) {
        // Only a 200 in response.raw().code() with a non-null body counts as success. Anything else falls
        // through to the generic message below.
        if (response.raw().code() == 200) {
            MessageStatusModel resp = response.body();

            if (resp != null) {
                MessageRequestContext msgReqCtx = (MessageRequestContext) context;
                final VerifyOtpActivityPresenter presenter = msgReqCtx.presenter;
                final VerifyOtpView view = presenter.view;

                if (view != null) {
                    ((VerifyOtpActivity) view).setLoading(false);
                    ((VerifyOtpActivity) presenter.view).showMessage(resp.message);
                    // presenter.verificationType was copied from the activity on the click that
                    // sent this call. Type 0 opens MainActivity with IS_LANGUAGE_SCREEN_REQUIRED
                    // true; any other value only finishes this activity.
                    if (presenter.verificationType == 0) {
                        VerifyOtpActivity activity = (VerifyOtpActivity) presenter.view;
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("IS_LANGUAGE_SCREEN_REQUIRED", activity.verificationType == 0);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        ((VerifyOtpActivity) presenter.view).finish();
                    }
                }

                ((VerifyOtpActivity) module.view).setLoading(false);
                // Returning skips the generic error below. The setLoading just above reaches the
                // activity even after the presenter's view was cleared, because module.view is a
                // separate final reference.
                return;
            }
        }

        MessageRequestContext msgReqCtx = (MessageRequestContext) context;
        final VerifyOtpActivityPresenter presenter = msgReqCtx.presenter;
        VerifyOtpView view = presenter.view;

        if (view != null) {
            ((VerifyOtpActivity) view).setLoading(false);
            ((VerifyOtpActivity) presenter.view).showMessage("Something went wrong.");
        }
    }
}
