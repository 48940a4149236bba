/*
 * Tells the user that a playlist load failed. If the presenter still holds a view, it shows a
 * short toast and hides the progress bar on the UI thread.
 */
package in.bradero.istream.ui.playlist;

import android.widget.Toast;

import playlistui.PlaylistView;

public final class LoadErrorHandler implements PlaylistComponent.PlaylistFailureHandler {

    public final PlaylistFragmentPresenter presenter;

    public LoadErrorHandler(PlaylistFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing once the presenter's onDestroy has cleared view, so a late network reply never
     * reaches a destroyed fragment.
     */
    public final void showLoadError() {
        PlaylistFragmentPresenter playlistFragmentPresenter = presenter;
        PlaylistView view = playlistFragmentPresenter.view;
        if (view != null) {
            Toast.makeText(((PlaylistFragment) view).getActivity(), "Unable to load videos", Toast.LENGTH_SHORT).show();
            PlaylistFragment playlistFragment = (PlaylistFragment) playlistFragmentPresenter.view;
            playlistFragment.requireActivity().runOnUiThread(() -> PlaylistFragment.setProgressVisible(playlistFragment, false));
        }
    }
}
