/*
 * Retrofit callback for the playlist request. A 200 response with a body is copied into the
 * fragment's existing PlaylistModel. Names containing "Movies" or "Films" switch the grid to three
 * columns, then the adapter is refreshed and the spinner hidden. Any other code, a null body or a
 * transport failure goes to showLoadError.
 */
package in.bradero.istream.ui.playlist;

import retrofit2.Call;
import retrofit2.Callback;
import in.bradero.istream.models.PlaylistModel;

import playlistui.MoviesSpanSizeLookup;
import playlistui.PlaylistView;

import retrofit2.Response;

public final class PlaylistLoadCallback implements Callback<PlaylistModel> {
    public final PlaylistComponent.PlaylistFailureHandler failureHandler;

    /**
     * The field is declared as the interface type, but both callbacks cast it back to
     * LoadErrorHandler to reach its presenter and showLoadError.
     */
    public PlaylistLoadCallback(LoadErrorHandler failureHandler) {
        this.failureHandler = failureHandler;
    }

    @Override
    public final void onFailure(Call<PlaylistModel> call, Throwable t) {
        ((LoadErrorHandler) this.failureHandler).showLoadError();
    }

    @Override
    public final void onResponse(Call<PlaylistModel> call, Response<PlaylistModel> response) {
        int code = response.code();
        PlaylistComponent.PlaylistFailureHandler handler = failureHandler;
        if (code == 200) {
            PlaylistModel body = response.body();
            if (body != null) {
                PlaylistFragmentPresenter presenter = ((LoadErrorHandler) handler).presenter;
                PlaylistView view = presenter.view;
                // A null view means onDestroy has already run, so a good body is dropped without
                // any error toast.
                if (view != null) {
                    PlaylistFragment playlistFragment = (PlaylistFragment) view;
                    // Clearing and then adding to the existing list keeps the adapter's reference
                    // valid.
                    playlistFragment.playlistModel.videos.clear();
                    playlistFragment.playlistModel.videos.addAll(body.videos);
                    playlistFragment.playlistModel.name = body.name;
                    if (playlistFragment.playlistModel.name.contains("Movies") || playlistFragment.playlistModel.name.contains("Films")) {
                        // The span lookup is replaced along with the count, because
                        // PlaylistSpanSizeLookup makes the header two columns wide.
                        playlistFragment.layoutManager.setSpanCount(3);
                        playlistFragment.layoutManager.setSpanSizeLookup(new MoviesSpanSizeLookup());
                    }
                    playlistFragment.playlistModel.poster = body.poster;
                    playlistFragment.adapter.notifyDataSetChanged();
                    PlaylistFragment loadedFragment = (PlaylistFragment) presenter.view;
                    loadedFragment.requireActivity().runOnUiThread(() -> PlaylistFragment.setProgressVisible(loadedFragment, false));
                }
                return;
            }
        }
        ((LoadErrorHandler) handler).showLoadError();
    }
}
