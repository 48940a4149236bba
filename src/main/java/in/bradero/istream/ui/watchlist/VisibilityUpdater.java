/*
 * Runnable that sets one WatchListFragment view to VISIBLE or GONE, for runOnUiThread so the
 * change runs on the UI thread.
 */
package in.bradero.istream.ui.watchlist;

import android.view.View;

public final class VisibilityUpdater implements Runnable {
    // 0 toggles the empty-list text, any other value the progress bar.
    public final int target;
    public final WatchListFragment fragment;
    public final boolean visible;

    public VisibilityUpdater(WatchListFragment watchListFragment, boolean visible, int target) {
        this.target = target;
        this.fragment = watchListFragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // A non-zero target returns inside default; case 0 is empty and leaves the switch to reach
        // the empty-text line below.
        switch (this.target) {
            default: {
                this.fragment.progressLoading.setVisibility(this.visible ? View.VISIBLE : View.GONE);
                return;
            }
            case 0:
        }
        this.fragment.textNoVideos.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }
}
