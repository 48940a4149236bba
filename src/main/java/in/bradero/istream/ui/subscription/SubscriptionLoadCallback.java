/*
 * Applies the response of the subscription list request to the screen. A 200 with a body puts the
 * model and its two lists into the activity's adapter, refreshes it and ends loading; a 200 with
 * no body, any other code and a transport failure all end loading and show an error toast. No UI
 * is touched when the presenter has no view.
 */
package in.bradero.istream.ui.subscription;

import android.util.Log;
import android.widget.Toast;

import in.bradero.istream.models.SubscriptionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class SubscriptionLoadCallback implements Callback<SubscriptionModel> {

    public final SubscriptionDependencies.PresenterAccess presenterHandle;

    /**
     * Only a PresenterAccessImpl is accepted, which is why the casts back to it below hold.
     */
    public SubscriptionLoadCallback(SubscriptionActivityPresenter.PresenterAccessImpl presenterHandle) {
        this.presenterHandle = presenterHandle;
    }

    @Override
    public void onResponse(Call<SubscriptionModel> call, Response<SubscriptionModel> response) {
        // Only status 200 loads the list. Other codes go to onFailure, which ends loading and
        // shows the error.
        if (response.code() == 200) {
            SubscriptionModel model = response.body();
            SubscriptionActivityPresenter presenter =
                    ((SubscriptionActivityPresenter
                            .PresenterAccessImpl) presenterHandle).presenter;
            if (model == null) {
                if (presenter.view != null) {
                    ((SubscriptionActivity) presenter.view).setLoading(false);
                    SubscriptionActivity activity = (SubscriptionActivity) presenter.view;
                    Toast.makeText(activity, "Error loading data", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (presenter.view != null) {
                    SubscriptionAdapter adapter = ((SubscriptionActivity) presenter.view).adapter;
                    // model is set along with both lists because counting uses the lists while
                    // binding reads model's own lists.
                    adapter.model = model;
                    adapter.subscriptions = model.subscriptionList;
                    adapter.activeSubscriptions = model.activeSubscriptionList;
                    adapter.notifyDataSetChanged();
                    ((SubscriptionActivity) presenter.view).setLoading(false);
                }
            }
        } else {
            // Wrapping the response in HttpException gives onFailure a message naming the HTTP
            // code for the log, so every non-200 ends like a network error.
            onFailure(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<SubscriptionModel> call, Throwable t) {
        Log.e("ERR", String.valueOf(t.getMessage()));
        SubscriptionActivityPresenter presenter =
                ((SubscriptionActivityPresenter
                        .PresenterAccessImpl) presenterHandle).presenter;
        if (presenter.view != null) {
            ((SubscriptionActivity) presenter.view).setLoading(false);
            SubscriptionActivity activity = (SubscriptionActivity) presenter.view;
            Toast.makeText(activity, "Error loading data", Toast.LENGTH_SHORT).show();
        }

    }
}
