package in.bradero.istream.ui.live;

import common.OrderGateway;

/**
 * Holds the repository that the presenter's load request goes through.
 */
public final class LiveComponent {

    public final OrderGateway repository;

    public LiveComponent(OrderGateway orderGateway) {
        this.repository = orderGateway;
    }

    /**
     * Has no methods, so callers cast it to LoadErrorListener to act on it.
     */
    public interface LiveListener {

    }
}
