package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.bradero.istream.R;

/**
 * Fills the movies row holder's category title and horizontal list from its inflated row.
 */
public class SearchAdapter$SearchMovieViewHolder_ViewBinding implements Unbinder {

    public SearchAdapter$SearchMovieViewHolder_ViewBinding(SearchAdapter.SearchMovieViewHolder searchMovieViewHolder, View view) {
        searchMovieViewHolder.textCategoryName = p4.c_2.a(p4.c_2.b(view, R.id.textCategoryName, "field 'textCategoryName'"), R.id.textCategoryName, "field 'textCategoryName'", TextView.class);
        searchMovieViewHolder.horizontalRecycler = p4.c_2.a(p4.c_2.b(view, R.id.horizontalRecycler, "field 'horizontalRecycler'"), R.id.horizontalRecycler, "field 'horizontalRecycler'", RecyclerView.class);
    }
}
