package in.bradero.istream.ui.live_details;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;

import common.ImageTransform;

import in.bradero.istream.models.LiveVideoDetailsModel;

import livedetailview.LiveDetailView;

import w6.s_2;
import w6.w_2;

import ye.a0_2;
import ye.d_2;

/**
 * Handles the detail result. The listener is always a LiveDetailListenerImpl, because the
 * constructor accepts only that type.
 */
public final class LiveDetailCallback implements d_2<LiveVideoDetailsModel> {

    public final LiveDetailComponent.LiveDetailListener listener;

    public LiveDetailCallback(LiveDetailListenerImpl liveDetailListenerImpl) {
        listener = liveDetailListenerImpl;
    }

    @Override
    public final void e(ye.b_2<LiveVideoDetailsModel> call, a0_2<LiveVideoDetailsModel> response) {

        // Only status exactly 200 with a non-null body counts as success. Unlike the list screen,
        // other outcomes show no toast.
        if (response.a.i == HttpURLConnection.HTTP_OK && response.b != null) {
            LiveDetailsFragmentPresenter presenter = ((LiveDetailListenerImpl) listener).presenter;
            LiveDetailView view = presenter.view;
            if (view != null) {
                LiveDetailFragment fragment = (LiveDetailFragment) view;
                // details is stored before the UI is updated, since playLive reads its video URL.
                fragment.details = response.b;
                fragment.textTitle.setText(response.b.videoData.name);
                // A null or empty image URL leaves the thumbnail untouched.
                if (response.b.videoData.image != null && response.b.videoData.image.length() > 0) {
                    w_2 i = s_2.d().e(response.b.videoData.image);
                    i.b(new ImageTransform(5));
                    i.a(fragment.thumbnail, null);
                }
                Fragment detailFragment = (LiveDetailFragment) presenter.view;
                detailFragment.requireActivity().runOnUiThread(new com.google.android.exoplayer2.audio.c_2(5, detailFragment, false));
            }
        } else {

            // Non-200 or an empty body only posts the UI task with false. Title and details stay
            // unset.
            LiveDetailView view = ((LiveDetailListenerImpl) listener).presenter.view;
            if (view != null) {
                LiveDetailFragment fragment = (LiveDetailFragment) view;
                fragment.requireActivity().runOnUiThread(new com.google.android.exoplayer2.audio.c_2(5, fragment, false));
            }
        }
    }

    @Override
    public final void b(ye.b_2<LiveVideoDetailsModel> call, Throwable t) {
        Log.e("ERR", t.getMessage());
        // Same handling as a non-200 response, and it is skipped once the view has been cleared.
        LiveDetailView view = ((LiveDetailListenerImpl) listener).presenter.view;
        if (view != null) {
            LiveDetailFragment fragment = (LiveDetailFragment) view;
            fragment.requireActivity().runOnUiThread(new com.google.android.exoplayer2.audio.c_2(5, fragment, false));
        }
    }
}
