package in.bradero.istream.ui.watchlist;

import common.OrderGateway;

public final class WatchListComponent {
    public final OrderGateway repository;

    public WatchListComponent(OrderGateway orderGateway) {
        this.repository = orderGateway;
    }

    /**
     * This interface has no methods, so the callbacks cast to ErrorHandler to reach the presenter.
     */
    public interface LoadCallback {
    }
}
