/*
 * Handles the video details response for LiveDetailFragment. A 200 with a body stores the details,
 * sets the title, loads the thumbnail and hides the loading bar. Any other status and any failure
 * only hide the loading bar. Each path first checks that the presenter still has a view, so
 * responses that arrive after ON_DESTROY do nothing.
 */
package in.bradero.istream.ui.live_details;

import retrofit2.Call;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;

import common.ImageTransform;

import in.bradero.istream.common.ProgressToggle;
import in.bradero.istream.models.LiveVideoDetailsModel;

import livedetailview.LiveDetailView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Response;
import retrofit2.Callback;

public final class LiveDetailCallback implements Callback<LiveVideoDetailsModel> {

    public final LiveDetailComponent.LiveDetailListener listener;

    public LiveDetailCallback(LiveDetailListenerImpl liveDetailListenerImpl) {
        listener = liveDetailListenerImpl;
    }

    @Override
    public final void onResponse(Call<LiveVideoDetailsModel> call, Response<LiveVideoDetailsModel> response) {

        // Only status 200 counts as success; a 201 with a body, for example, still takes the else
        // branch.
        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
            LiveDetailsFragmentPresenter presenter = ((LiveDetailListenerImpl) listener).presenter;
            LiveDetailView view = presenter.view;
            if (view != null) {
                LiveDetailFragment fragment = (LiveDetailFragment) view;
                // Storing details here is what lets playLive start playback.
                fragment.details = response.body();
                fragment.textTitle.setText(response.body().videoData.name);
                // A null or empty image URL skips the request and leaves the thumbnail as laid
                // out.
                if (response.body().videoData.image != null && response.body().videoData.image.length() > 0) {
                    RequestCreator request = Picasso.get().load(response.body().videoData.image);
                    request.transform(new ImageTransform(5));
                    // Picasso loads asynchronously, so the thumbnail may appear after the loading
                    // bar is hidden.
                    request.into(fragment.thumbnail, null);
                }
                Fragment detailFragment = (LiveDetailFragment) presenter.view;
                detailFragment.requireActivity().runOnUiThread(new ProgressToggle(5, detailFragment, false));
            }
        } else {

            // No message is shown on this path. The user only sees the loading bar go away, and
            // details keeps its earlier value.
            LiveDetailView view = ((LiveDetailListenerImpl) listener).presenter.view;
            if (view != null) {
                LiveDetailFragment fragment = (LiveDetailFragment) view;
                fragment.requireActivity().runOnUiThread(new ProgressToggle(5, fragment, false));
            }
        }
    }

    @Override
    public final void onFailure(Call<LiveVideoDetailsModel> call, Throwable t) {
        // String.valueOf makes a null message log as the text null, so Log.e never gets a null
        // message.
        Log.e("ERR", String.valueOf(t.getMessage()));
        LiveDetailView view = ((LiveDetailListenerImpl) listener).presenter.view;
        if (view != null) {
            LiveDetailFragment fragment = (LiveDetailFragment) view;
            fragment.requireActivity().runOnUiThread(new ProgressToggle(5, fragment, false));
        }
    }
}
