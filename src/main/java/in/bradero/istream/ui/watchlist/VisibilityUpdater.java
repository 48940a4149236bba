package in.bradero.istream.ui.watchlist;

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
        switch (this.target) {
            default: {
                // 0 and 8 are View.VISIBLE and View.GONE.
                this.fragment.progressLoading.setVisibility(this.visible ? 0 : 8);
                return;
            }
            // Case 0 leaves the switch and reaches the empty-text line below.
            case 0:
        }
        this.fragment.textNoVideos.setVisibility(this.visible ? 0 : 8);
    }
}
