/*
 * Butter Knife binding for a watch-list row holder: the constructor finds the title text and video
 * image in the row view and stores them on the holder, and unbind clears them again.
 */
package in.bradero.istream.ui.watchlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class WatchListAdapter$SearchRowViewHolder_ViewBinding implements Unbinder {

    private WatchListAdapter.SearchRowViewHolder target;

    public WatchListAdapter$SearchRowViewHolder_ViewBinding(WatchListAdapter.SearchRowViewHolder target, View source) {
        this.target = target;
        View view;

        // findRequiredView fails if the id is missing from the layout, and castView fails if the
        // view is not of the given class.
        view = Utils.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        target.textTitle = Utils.castView(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageVideo, "field 'imageVideo'");
        target.imageVideo = Utils.castView(view, R.id.imageVideo, "field 'imageVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        WatchListAdapter.SearchRowViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textTitle = null;
        target.imageVideo = null;
    }
}
