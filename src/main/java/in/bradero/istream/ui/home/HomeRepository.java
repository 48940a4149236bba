package in.bradero.istream.ui.home;

import core.OrderGateway;

/**
 * Holds the gateway service. Both callback interfaces declare no methods.
 */
public final class HomeRepository {
    public final OrderGateway service;

    public HomeRepository(OrderGateway service) {
        this.service = service;
    }

    public interface LoadCallback {

    }

    public interface Listener {

    }
}
