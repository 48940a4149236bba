package in.bradero.istream.ui.watchlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewLookup;

import butterknife.Unbinder;

import in.bradero.istream.R;

/**
 * Both fields come from ids in the inflated row, so row_watchlist_item must contain textTitle and
 * imageVideo with the view types used in the casts.
 */
public class WatchListAdapter$SearchRowViewHolder_ViewBinding implements Unbinder {

    public WatchListAdapter$SearchRowViewHolder_ViewBinding(WatchListAdapter.SearchRowViewHolder target, View source) {
        View view;

        view = ViewLookup.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = ViewLookup.castView(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        view = ViewLookup.findRequiredView(source, R.id.imageVideo, "field 'imageVideo'");
        target.imageVideo = ViewLookup.castView(view, R.id.imageVideo, "field 'imageVideo'", ImageView.class);
    }
}
