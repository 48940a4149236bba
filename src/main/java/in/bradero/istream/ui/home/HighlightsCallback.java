/*
 * Receives the asynchronous Retrofit result of a highlights request and, on a 200 response with a
 * body, hands the list to the home screen's adapter and redraws it. The screen is reached through
 * the listener's presenter, and the result is dropped when that presenter's view is null.
 */
package in.bradero.istream.ui.home;

import android.util.Log;

import homescreen.HomeView;

import in.bradero.istream.models.HighlightModelItem;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class HighlightsCallback implements Callback<List<HighlightModelItem>> {
    public final HomeRepository.LoadCallback callback;

    public HighlightsCallback(HomeFragmentPresenter.HighlightsListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<List<HighlightModelItem>> call, Response<List<HighlightModelItem>> response) {
        // Any other status code, or a 200 with no body, is ignored without logging.
        if (response.code() == 200 && response.body() != null) {
            HomeView view = ((HomeFragmentPresenter.HighlightsListener) callback).getPresenter().view;
            if (view != null) {
                // The view is assumed to be a HomeFragment, so any other HomeView fails this cast.
                HomeAdapter adapter = ((HomeFragment) view).adapter;
                adapter.highlights = response.body();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFailure(Call<List<HighlightModelItem>> call, Throwable t) {
        // String.valueOf turns a null message into the text "null", so Log.e still gets a string.
        Log.e("ERR", String.valueOf(t.getMessage()));
    }
}
