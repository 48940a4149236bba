package in.bradero.istream.ui.live_details;

import common.OrderGateway;

/**
 * Holds the repository that the detail request goes through.
 */
public final class LiveDetailComponent {

    public final OrderGateway repository;

    public LiveDetailComponent(OrderGateway orderGateway) {
        this.repository = orderGateway;
    }

    public interface LiveDetailListener {

    }
}
