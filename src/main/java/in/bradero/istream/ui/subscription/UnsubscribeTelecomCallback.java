/*
 * Handles the reply to a telecom unsubscribe request, reaching the presenter and expiry date
 * through the UnsubscribeContext handle. With a 200 and a body it ends loading, then reloads the
 * subscriptions for presenter.videoId when status is 1, or otherwise shows a cancellation dialog
 * naming the expiry date. Any other reply and any transport failure end loading and show a short
 * error toast. Every path skips the UI when the presenter has no view.
 */
package in.bradero.istream.ui.subscription;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import in.bradero.istream.models.UnsubscribeTelecomSubscriptionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UnsubscribeTelecomCallback implements Callback<UnsubscribeTelecomSubscriptionModel> {

    public final SubscriptionDependencies.UnsubscribeTarget handle;

    /**
     * Only an UnsubscribeContext is accepted, so the casts back to it in each method hold.
     */
    public UnsubscribeTelecomCallback(UnsubscribeContext handle) {
        this.handle = handle;
    }

    @Override
    public void onResponse(Call<UnsubscribeTelecomSubscriptionModel> call
            , Response<UnsubscribeTelecomSubscriptionModel> response) {
        if (response.code() == 200) {
            UnsubscribeTelecomSubscriptionModel model = response.body();
            if (model != null) {
                UnsubscribeContext context =
                        (UnsubscribeContext) handle;
                SubscriptionActivityPresenter presenter = context.presenter;
                if (presenter.view != null) {
                    ((SubscriptionActivity) presenter.view).setLoading(false);
                    int status = model.status;
                    // Status 1 shows no dialog; it only reloads the subscription list for the same
                    // videoId.
                    if (status == 1) {
                        presenter.loadSubscription(presenter.videoId);
                    } else {
                        SubscriptionActivity activity = (SubscriptionActivity) presenter.view;
                        // Not cancelable, so the user must press OK, which only dismisses it.
                        new AlertDialog.Builder(activity).setMessage(
                                "Your subscription is successfully cancelled. You will have access" +
                                        " to the service till " + context.expiryDate + "." +
                                        " We look forward to having you back!")
                                .setCancelable(false)
                                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                }
                // Returning here keeps a handled reply from also reaching the error toast below.
                return;
            }
        }
        // Reached for a non-200 code or a 200 with no body.
        UnsubscribeContext context =
                (UnsubscribeContext) handle;
        SubscriptionActivityPresenter presenter = context.presenter;
        if (presenter.view != null) {
            ((SubscriptionActivity) presenter.view).setLoading(false);
            SubscriptionActivity activity = (SubscriptionActivity) presenter.view;
            Toast.makeText(activity, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<UnsubscribeTelecomSubscriptionModel> call
            , Throwable t) {
        Log.e("ERR", String.valueOf(t.getMessage()));
        UnsubscribeContext context =
                (UnsubscribeContext) handle;
        SubscriptionActivityPresenter presenter = context.presenter;
        if (presenter.view != null) {
            ((SubscriptionActivity) presenter.view).setLoading(false);
            SubscriptionActivity activity = (SubscriptionActivity) presenter.view;
            Toast.makeText(activity, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }
}
