/*
 * Shows one video's details and starts its playback. onCreate reads the video id from the
 * arguments. onCreateView inflates and binds the layout, registers the presenter, shows the
 * loading bar and enqueues getLiveVideoDetails. LiveDetailCallback later fills details, the title
 * and the thumbnail, and the play button then opens LivePlaybackActivity with the stored video
 * URL. presenter must be set before onCreateView runs.
 */
package in.bradero.istream.ui.live_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.bradero.istream.R;
import in.bradero.istream.common.ProgressToggle;
import in.bradero.istream.models.LiveVideoDetailsModel;
import in.bradero.istream.ui.LivePlaybackActivity;

import base.BaseFragment;
import livedetailview.LiveDetailView;

public class LiveDetailFragment extends BaseFragment implements LiveDetailView {

    public View rootView;
    /**
     * Stays 0 when the arguments lack VIDEO_ID.
     */
    public int videoId;
    public LiveDetailsFragmentPresenter presenter;
    /**
     * Null until a 200 response with a body arrives.
     */
    public LiveVideoDetailsModel details;

    @BindView(R.id.textTitle2)
    TextView textTitle;

    @BindView(R.id.imageThumbnail2)
    ImageView thumbnail;

    @BindView(R.id.progressLoading)
    ProgressBar progressBar;

    public static void setLoading(LiveDetailFragment fragment, boolean visible) {
        fragment.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the live list, every view creation inflates anew and sends a fresh details
        // request.
        rootView = inflater.inflate(R.layout.fragment_live_detail, container, false);
        ButterKnife.bind(this, rootView);
        getLifecycle().addObserver(presenter);
        LiveDetailsFragmentPresenter detailsFragmentPresenter = this.presenter;
        int videoId = this.videoId;
        // Show the loading indicator on the UI thread while the details load
        Fragment detailFragment = (LiveDetailFragment) detailsFragmentPresenter.view;
        detailFragment.requireActivity().runOnUiThread(new ProgressToggle(5, detailFragment, true));
        LiveDetailListenerImpl liveDetailListener = new LiveDetailListenerImpl(detailsFragmentPresenter);
        // onCreateView returns with the loading bar visible; LiveDetailCallback hides it on every
        // outcome while the view is alive.
        detailsFragmentPresenter.repository.repository.getLiveVideoDetails(videoId).enqueue(new LiveDetailCallback(liveDetailListener));
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, so this fragment has to be opened with a Bundle like
        // the one VideoClickListener builds.
        videoId = getArguments().getInt("VIDEO_ID", 0);
    }

    @OnClick
    public void playLive() {
        // details is set only by a 200 response with a body. Until then there is nothing to play.
        if (details == null) return;
        Intent intent = new Intent(requireActivity(), LivePlaybackActivity.class);
        // The playback activity gets only the URL, under VIDEO_URL.
        intent.putExtra("VIDEO_URL", details.videoData.videoUrl);
        startActivity(intent);
    }
}
