/*
 * Handles the live video list response. A 200 with a body replaces the fragment's videos,
 * refreshes the adapter and hides the loading bar. Any other status, a missing body or a call
 * failure goes to showLoadError.
 */
package in.bradero.istream.ui.live;

import retrofit2.Call;
import retrofit2.Callback;
import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;

import in.bradero.istream.common.ProgressToggle;
import in.bradero.istream.models.LiveModel;

import liveview.LiveView;

import retrofit2.Response;

public final class VideosCallback implements Callback<LiveModel> {

    public final LiveComponent.LiveListener listener;

    public VideosCallback(LoadErrorListener loadErrorListener) {
        listener = loadErrorListener;
    }

    @Override
    public final void onResponse(Call<LiveModel> call, Response<LiveModel> response) {
        // Only status 200 is accepted. A 204, for example, goes to showLoadError even though
        // Retrofit counts it as successful.
        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
            LiveFragmentPresenter presenter = ((LoadErrorListener) listener).presenter;
            LiveView view = presenter.view;
            // A destroyed fragment leaves view null; the response is then dropped, and the loading
            // bar is left as it is.
            if (view != null) {
                LiveFragment liveFragment = (LiveFragment) view;
                // Clearing before adding keeps the list an exact copy of this response, with no
                // duplicates from an earlier load.
                liveFragment.liveModel.videos.clear();
                liveFragment.liveModel.videos.addAll(response.body().videos);
                liveFragment.adapter.notifyDataSetChanged();
                Fragment fragment = (LiveFragment) presenter.view;
                fragment.requireActivity().runOnUiThread(new ProgressToggle(4, fragment, false));
            }
        } else {
            ((LoadErrorListener) listener).showLoadError();
        }
    }

    @Override
    public final void onFailure(Call<LiveModel> call, Throwable t) {
        ((LoadErrorListener) listener).showLoadError();
    }
}
