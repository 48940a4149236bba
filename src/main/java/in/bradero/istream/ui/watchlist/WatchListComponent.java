/*
 * Holds the ApiService the presenter calls; LoadCallback is an empty marker ErrorHandler
 * implements.
 */
package in.bradero.istream.ui.watchlist;

import data.ApiService;

public final class WatchListComponent {
    public final ApiService repository;

    public WatchListComponent(ApiService orderGateway) {
        this.repository = orderGateway;
    }

    public interface LoadCallback {
    }
}
