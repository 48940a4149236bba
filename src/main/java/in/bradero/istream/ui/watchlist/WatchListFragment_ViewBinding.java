package in.bradero.istream.ui.watchlist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewLookup;

import butterknife.Unbinder;

import in.bradero.istream.R;

/**
 * Fills the fragment's three view fields, so fragment_watch_list must contain recyclerWatchList,
 * progressLoading and textNoVideos, each of the type named in its cast.
 */
public class WatchListFragment_ViewBinding implements Unbinder {

    public WatchListFragment_ViewBinding(WatchListFragment target, View source) {
        View view;

        view = ViewLookup.findRequiredView(source, R.id.recyclerWatchList,
                "field 'recyclerWatchList'");
        target.recyclerWatchList = ViewLookup.castView(view,
                R.id.recyclerWatchList, "field 'recyclerWatchList'", RecyclerView.class);
        view = ViewLookup.findRequiredView(source, R.id.progressLoading,
                "field 'progressLoading'");
        target.progressLoading = ViewLookup.castView(view,
                R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
        view = ViewLookup.findRequiredView(source, R.id.textNoVideos,
                "field 'textNoVideos'");
        target.textNoVideos = ViewLookup.castView(view,
                R.id.textNoVideos, "field 'textNoVideos'", TextView.class);
    }
}
