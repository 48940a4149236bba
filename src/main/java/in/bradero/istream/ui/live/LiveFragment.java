/*
 * Shows the live video grid. On the first onCreateView it inflates and binds the layout and
 * registers the presenter for lifecycle events. It then attaches a two-column grid backed by
 * LiveAdapter, shows the progress bar and enqueues a getLiveVideos request whose VideosCallback
 * fills liveModel. onCreate must run first, because the adapter takes liveModel from it, and
 * presenter must be set before onCreateView, since it is dereferenced there.
 */
package in.bradero.istream.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;
import in.bradero.istream.common.ProgressToggle;
import in.bradero.istream.models.LiveModel;

import base.BaseFragment;
import liveview.LiveView;

public class LiveFragment extends BaseFragment implements LiveView {

    /**
     * Kept across view recreations, so a returning fragment reuses its view and sends no second
     * request.
     */
    public View rootView;
    public LiveModel liveModel;
    public LiveAdapter adapter;
    public LiveFragmentPresenter presenter;

    @BindView(R.id.recyclerPlaylist)
    RecyclerView recyclerPlaylist;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    public static void setProgressVisible(LiveFragment fragment, boolean visible) {
        // GONE also removes the bar from the layout, not just from sight.
        fragment.progressLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view and starts loading; later calls return the cached
        // rootView with its existing adapter and data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
            ButterKnife.bind(this, rootView);
            // The presenter clears its view at ON_DESTROY, and the callbacks rely on that to skip
            // a destroyed fragment.
            getLifecycle().addObserver(presenter);
            adapter = new LiveAdapter(getActivity(), liveModel);
            recyclerPlaylist.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerPlaylist.setAdapter(adapter);
            // presenter.view is this fragment until ON_DESTROY, so the cast below holds here.
            LiveFragmentPresenter presenter = this.presenter;
            // Show the loading indicator on the UI thread while the videos load
            Fragment fragment = (LiveFragment) presenter.view;
            fragment.requireActivity().runOnUiThread(new ProgressToggle(4, fragment, true));
            LoadErrorListener listener = new LoadErrorListener(presenter);
            // The request completes asynchronously; its callback reaches the fragment only through
            // the presenter, so after ON_DESTROY it finds a null view.
            presenter.component.repository.getLiveVideos("AAA").enqueue(new VideosCallback(listener));
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, so the adapter and the callback share one model
        // instance.
        liveModel = new LiveModel();
    }
}
