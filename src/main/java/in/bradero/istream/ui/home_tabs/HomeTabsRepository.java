package in.bradero.istream.ui.home_tabs;

import core.OrderGateway;

/**
 * Holds the gateway that the presenter requests categories from.
 */
public final class HomeTabsRepository {

    public final OrderGateway service;

    public HomeTabsRepository(OrderGateway service) {
        this.service = service;
    }

    public interface Callback {
    }
}
