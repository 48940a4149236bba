package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

/**
 * Fills a video row holder's title and thumbnail views, both of which onBindViewHolder writes.
 */
public class SearchAdapter$SearchRowViewHolder_ViewBinding implements Unbinder {

    public SearchAdapter$SearchRowViewHolder_ViewBinding(SearchAdapter.SearchRowViewHolder searchRowViewHolder, View view) {
        searchRowViewHolder.textTitle = p4.c_2.a(p4.c_2.b(view, R.id.textTitle, "field 'textTitle'"), R.id.textTitle, "field 'textTitle'", TextView.class);
        searchRowViewHolder.imageVideo = p4.c_2.a(p4.c_2.b(view, R.id.imageVideo, "field 'imageVideo'"), R.id.imageVideo, "field 'imageVideo'", ImageView.class);
    }
}
