/*
 * Butter Knife binding for WatchListFragment: the constructor finds the list, progress bar and
 * empty-text views in the root view and stores them on the fragment; unbind clears them.
 */
package in.bradero.istream.ui.watchlist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class WatchListFragment_ViewBinding implements Unbinder {

    private WatchListFragment target;

    public WatchListFragment_ViewBinding(WatchListFragment target, View source) {
        this.target = target;
        View view;

        // Each lookup fails if the id is absent from the layout, and each cast fails if the view
        // has another class.
        view = Utils.findRequiredView(source, R.id.recyclerWatchList,
                "field 'recyclerWatchList'");
        target.recyclerWatchList = Utils.castView(view,
                R.id.recyclerWatchList, "field 'recyclerWatchList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.progressLoading,
                "field 'progressLoading'");
        target.progressLoading = Utils.castView(view,
                R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.textNoVideos,
                "field 'textNoVideos'");
        target.textNoVideos = Utils.castView(view,
                R.id.textNoVideos, "field 'textNoVideos'", TextView.class);
    }

    @Override
    public void unbind() {
        WatchListFragment target = this.target;
        // target is nulled below, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerWatchList = null;
        target.progressLoading = null;
        target.textNoVideos = null;
    }
}
