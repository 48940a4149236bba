/*
 * Binds SearchMovieViewHolder's category title and horizontal list to views found by id in the
 * row, and clears them again on unbind. findRequiredView fails with an error naming the field when
 * a view is absent. The stored target lets unbind detect a second call.
 */
package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class SearchAdapter$SearchMovieViewHolder_ViewBinding implements Unbinder {

    private SearchAdapter.SearchMovieViewHolder target;

    public SearchAdapter$SearchMovieViewHolder_ViewBinding(SearchAdapter.SearchMovieViewHolder searchMovieViewHolder, View view) {
        this.target = searchMovieViewHolder;
        searchMovieViewHolder.textCategoryName = Utils.castView(Utils.findRequiredView(view, R.id.textCategoryName, "field 'textCategoryName'"), R.id.textCategoryName, "field 'textCategoryName'", TextView.class);
        searchMovieViewHolder.horizontalRecycler = Utils.castView(Utils.findRequiredView(view, R.id.horizontalRecycler, "field 'horizontalRecycler'"), R.id.horizontalRecycler, "field 'horizontalRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchAdapter.SearchMovieViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind fail fast.
        this.target = null;
        target.textCategoryName = null;
        target.horizontalRecycler = null;
    }
}
