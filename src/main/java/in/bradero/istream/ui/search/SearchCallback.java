/*
 * Handles the Retrofit reply to a search. A 200 status with a body copies the movies and videos
 * into the fragment adapter's model and refreshes the list. It then hides the loading indicator
 * and, when both lists are empty, shows the no-results text. A non-200 status, a null body or a
 * transport failure goes to the result listener's onSearchFailed.
 */
package in.bradero.istream.ui.search;

import android.util.Log;

import in.bradero.istream.models.SearchModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import searchview.SearchView;

public final class SearchCallback implements Callback<SearchModel> {
	public final SearchRepositoryHolder.SearchRetryListener presenter;

	public SearchCallback(SearchFragmentPresenter.SearchResultListener presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
		if (response.code() == 200) {
			SearchModel results = response.body();
			if (results != null) {
				// The stored contract field is cast back to SearchResultListener to reach the
				// presenter and its view.
				SearchFragmentPresenter searchPresenter = ((SearchFragmentPresenter.SearchResultListener) presenter).presenter;
				SearchView v = searchPresenter.view;
				// the view may already have been detached
				if (v != null) {
					SearchAdapter adapter = ((SearchFragment) v).searchAdapter;
					// Clearing and refilling changes the adapter's existing lists in place, so the
					// adapter keeps pointing at the same model objects.
					adapter.searchModel.movies.clear();
					adapter.searchModel.movies.addAll(results.movies);
					adapter.searchModel.videos.clear();
					adapter.searchModel.videos.addAll(results.videos);
					adapter.notifyDataSetChanged();
					SearchFragment searchFragment = (SearchFragment) searchPresenter.view;
					// Mode 1 targets the loading indicator and mode 0 the no-results text. Both
					// are posted with runOnUiThread.
					searchFragment.getActivity().runOnUiThread(new VisibilityRunnable(searchFragment, false, 1));
					if (results.videos.size() == 0 && results.movies.size() == 0) {
						searchFragment.getActivity().runOnUiThread(new VisibilityRunnable(searchFragment, true, 0));
					}
				}
				// This returns even when the view is gone, so a good reply to a detached view
				// never reaches onSearchFailed.
				return;
			}
		}
		((SearchFragmentPresenter.SearchResultListener) presenter).onSearchFailed();
	}

	@Override
	public void onFailure(Call<SearchModel> call, Throwable t) {
		Log.e("ERR", String.valueOf(t.getMessage()));
		((SearchFragmentPresenter.SearchResultListener) presenter).onSearchFailed();
	}
}
