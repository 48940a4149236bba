package contract;

/**
 * The watchlist screen as its presenter and callbacks hold it (WatchListFragment).
 */
public interface WatchListView {
}
