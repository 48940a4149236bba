package in.bradero.istream.ui.watchlist;

import android.widget.Toast;

public final class ErrorHandler implements WatchListComponent.LoadCallback {
    public final WatchListFragmentPresenter presenter;

    public ErrorHandler(WatchListFragmentPresenter watchListFragmentPresenter) {
        this.presenter = watchListFragmentPresenter;
    }

    /**
     * Hides the progress bar and the empty text and shows a short toast. Does nothing
     * once the fragment is gone.
     */
    public final void showError() {
        if (this.presenter.fragment != null) {
            ((WatchListFragment) this.presenter.fragment).requireActivity().runOnUiThread(new VisibilityUpdater((WatchListFragment) this.presenter.fragment, false, 1));
            Toast.makeText(((WatchListFragment) this.presenter.fragment).getContext(), "Error loading data", Toast.LENGTH_SHORT).show();
            ((WatchListFragment) this.presenter.fragment).requireActivity().runOnUiThread(new VisibilityUpdater((WatchListFragment) this.presenter.fragment, false, 0));
        }
    }
}
