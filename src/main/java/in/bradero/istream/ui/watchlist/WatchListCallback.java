/*
 * Retrofit callback for the watch-list request. A 200 response with a body replaces the adapter's
 * items, hides the progress bar, and shows the empty text if no videos came; any other code, a
 * null body or a failed call goes to ErrorHandler.showError. Once the presenter has cleared its
 * fragment, a good response changes nothing.
 */
package in.bradero.istream.ui.watchlist;

import android.util.Log;

import contract.WatchListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.bradero.istream.models.HomeModel;
import in.bradero.istream.models.WatchListModel;

import java.util.ArrayList;
import java.util.List;

public final class WatchListCallback implements Callback<WatchListModel> {
    /**
     * Only an ErrorHandler can be passed in, so the casts to it below always hold.
     */
    public final WatchListComponent.LoadCallback loadCallback;

    public WatchListCallback(ErrorHandler errorHandler) {
        this.loadCallback = errorHandler;
    }

    @Override
    public final void onResponse(Call<WatchListModel> call, Response<WatchListModel> response) {
        // Only exactly 200 counts as success; for example 204 or 304 falls through to showError.
        if (response.code() == 200) {
            WatchListModel body = response.body();
            if (body != null) {
                WatchListFragmentPresenter presenter = ((ErrorHandler) this.loadCallback).presenter;
                WatchListView view = presenter.fragment;
                if (view != null) {
                    List<HomeModel.Video> videos = body.videos;
                    WatchListAdapter adapter = ((WatchListFragment) view).adapter;
                    ArrayList items = adapter.videos;
                    // Clearing first makes a reload replace the list instead of appending to it.
                    items.clear();
                    items.addAll(videos);
                    adapter.notifyDataSetChanged();
                    WatchListFragment fragment = (WatchListFragment) presenter.fragment;
                    fragment.requireActivity().runOnUiThread(new VisibilityUpdater(fragment, false, 1));
                    if (body.videos.size() == 0) {
                        WatchListFragment emptyFragment = (WatchListFragment) presenter.fragment;
                        emptyFragment.requireActivity().runOnUiThread(new VisibilityUpdater(emptyFragment, true, 0));
                    }
                }
                return;
            }
            ((ErrorHandler) this.loadCallback).showError();
            return;
        }
        ((ErrorHandler) this.loadCallback).showError();
    }

    @Override
    public final void onFailure(Call<WatchListModel> call, Throwable throwable) {
        Log.e("ERR", String.valueOf(throwable.getMessage()));
        ((ErrorHandler) this.loadCallback).showError();
    }
}
