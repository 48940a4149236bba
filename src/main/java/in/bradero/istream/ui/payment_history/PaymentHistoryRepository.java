package in.bradero.istream.ui.payment_history;

import d7.OrderGateway;

/**
 * Holds the gateway the presenter calls. Callback declares no methods.
 */
public final class PaymentHistoryRepository {

    public final OrderGateway api;

    public PaymentHistoryRepository(OrderGateway API) {
        this.api = API;
    }

    public interface Callback {

    }
}
