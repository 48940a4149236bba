/*
 * Binds SearchRowViewHolder's title and thumbnail views by id within the row, and releases them on
 * unbind. unbind can succeed only once, because it nulls the stored target.
 */
package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class SearchAdapter$SearchRowViewHolder_ViewBinding implements Unbinder {

    private SearchAdapter.SearchRowViewHolder target;

    public SearchAdapter$SearchRowViewHolder_ViewBinding(SearchAdapter.SearchRowViewHolder searchRowViewHolder, View view) {
        this.target = searchRowViewHolder;
        searchRowViewHolder.textTitle = Utils.castView(Utils.findRequiredView(view, R.id.textTitle, "field 'textTitle'"), R.id.textTitle, "field 'textTitle'", TextView.class);
        searchRowViewHolder.imageVideo = Utils.castView(Utils.findRequiredView(view, R.id.imageVideo, "field 'imageVideo'"), R.id.imageVideo, "field 'imageVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchAdapter.SearchRowViewHolder target = this.target;
        // A repeated unbind throws here, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the holder's fields are released exactly once.
        this.target = null;
        target.textTitle = null;
        target.imageVideo = null;
    }
}
