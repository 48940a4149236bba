package in.bradero.istream.ui.home;

import android.util.Log;

import home.HomeView;

import in.bradero.istream.models.HighlightModelItem;

import java.util.List;

import ye.a0_2;
import ye.b_2;
import ye.d_2;

/**
 * Puts a loaded highlight list into the home adapter and redraws it. A failed call is only logged.
 */
public final class HighlightsCallback implements d_2<List<HighlightModelItem>> {
    public final HomeRepository.LoadCallback callback;

    public HighlightsCallback(HomeFragmentPresenter.HighlightsListener callback) {
        this.callback = callback;
    }

    @Override
    public final void e(b_2<List<HighlightModelItem>> call, a0_2<List<HighlightModelItem>> response) {
        if (response.a.i == 200 && response.b != null) {
            // A null view means nothing is left to update, so the result is dropped.
            HomeView view = ((HomeFragmentPresenter.HighlightsListener) callback).getPresenter().view;
            if (view != null) {
                HomeAdapter adapter = ((HomeFragment) view).homeAdapter;
                // The adapter keeps this list reference itself, so notifyDataSetChanged must
                // follow for rows to rebind.
                adapter.highlightList = response.b;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void b(b_2<List<HighlightModelItem>> call, Throwable t) {
        // String.valueOf turns a null message into "null", so the log always gets a string.
        Log.e("ERR", String.valueOf(t.getMessage()));
    }
}
