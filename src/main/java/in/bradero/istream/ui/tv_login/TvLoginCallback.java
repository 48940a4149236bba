/*
 * Handles the reply to the TV login code request that TvLoginFragmentPresenter sends. On success
 * it hides the fragment's progress bar and shows the returned code. On failure it hides the bar
 * and shows a network toast. The presenter's view is read when the reply arrives, so once
 * onDestroy has cleared it, neither path changes the screen.
 */
package in.bradero.istream.ui.tv_login;

import android.util.Log;
import android.widget.Toast;

import in.bradero.istream.models.TvLoginModel;

import tvloginview.TvLoginView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TvLoginCallback implements Callback<TvLoginModel> {

    /**
     * Typed as the contract, but the only constructor fills it with a TvLoginPresenterHolder,
     * which both methods cast back to.
     */
    public final TvLoginModule.TvLoginHolderContract context;

    public TvLoginCallback(TvLoginPresenterHolder context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Call<TvLoginModel> call, Throwable t) {
        Log.e("ERR", String.valueOf(t.getMessage()));
        TvLoginPresenterHolder ctx = (TvLoginPresenterHolder) context;
        TvLoginView view = ctx.presenter.view;
        if (view != null) {
            TvLoginFragment fragment = (TvLoginFragment) view;
            fragment.requireActivity().runOnUiThread(() -> TvLoginFragment.setProgressVisible(fragment, false));
            Toast.makeText(fragment.requireActivity(), "Kindly check your network connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Call<TvLoginModel> call, Response<TvLoginModel> response) {
        // Only a 200 in response.raw().code() with a non-null body changes the screen. Any other reply
        // leaves it as it is.
        if (response.raw().code() == 200) {
            TvLoginModel resp = response.body();
            if (resp != null) {
                TvLoginPresenterHolder ctx = (TvLoginPresenterHolder) context;
                TvLoginFragmentPresenter presenter = ctx.presenter;
                TvLoginView view = presenter.view;

                if (view != null) {
                    TvLoginFragment fragment = (TvLoginFragment) view;
                    fragment.requireActivity().runOnUiThread(() -> TvLoginFragment.setProgressVisible(fragment, false));
                    // The text comes from the body's code field, and this call is made directly,
                    // since only the progress-bar change is posted to the UI thread.
                    fragment.tvCode.setText(resp.code);
                }
            }
        }
    }
}
