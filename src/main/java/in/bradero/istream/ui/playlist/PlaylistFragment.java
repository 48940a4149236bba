/*
 * Shows one playlist as a grid, with a full-width header row above two video tiles per row.
 * onCreate reads the playlist id and creates an empty PlaylistModel. On the first view creation,
 * onCreateView binds the views, registers the presenter as a lifecycle observer, gives the adapter
 * that same model, shows the progress bar and enqueues the playlist request. PlaylistLoadCallback
 * later fills this model in place and calls notifyDataSetChanged, so the adapter and the fragment
 * must keep sharing one model instance.
 */
package in.bradero.istream.ui.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;
import in.bradero.istream.models.PlaylistModel;

import playlistui.PlaylistView;

public class PlaylistFragment extends BaseFragment implements PlaylistView {

    @BindView(R.id.recyclerPlaylist)
    RecyclerView recyclerPlaylist;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    public PlaylistFragmentPresenter presenter;

    public PlaylistGridAdapter adapter;
    public View rootView;
    public GridLayoutManager layoutManager;
    public String playlistId;
    public PlaylistModel playlistModel;

    /**
     * Changes a view, so every caller posts it through runOnUiThread.
     */
    public static void setProgressVisible(PlaylistFragment playlistFragment, boolean show) {
        playlistFragment.progressLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and then reused, so coming back to this fragment does not
        // bind again, register the presenter again or request the playlist again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
            ButterKnife.bind(this, rootView);
            getLifecycle().addObserver(presenter);
            adapter = new PlaylistGridAdapter(getActivity(), playlistModel);
            recyclerPlaylist.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setSpanSizeLookup(new PlaylistSpanSizeLookup());
            recyclerPlaylist.setLayoutManager(layoutManager);
            recyclerPlaylist.setAdapter(adapter);
            // Show the progress bar and request the playlist
            PlaylistFragmentPresenter playlistPresenter = presenter;
            PlaylistFragment playlistView = (PlaylistFragment) playlistPresenter.view;
            playlistView.requireActivity().runOnUiThread(() -> setProgressVisible(playlistView, true));
            LoadErrorHandler errorHandler = new LoadErrorHandler(playlistPresenter);
            playlistPresenter.component.repository.getPlaylist(playlistId).enqueue(new PlaylistLoadCallback(errorHandler));
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing PLAYLIST_ID argument becomes an empty id, which is still sent in the request.
        playlistId = getArguments().getString("PLAYLIST_ID", "");
        playlistModel = new PlaylistModel();
    }
}
