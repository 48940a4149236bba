/*
 * Groups the billing gateway and the order API service, and declares the callback types shared by
 * the subscription screen's listeners and its Retrofit callbacks.
 */
package in.bradero.istream.ui.subscription;

import data.ApiService;
import data.BillingGateway;

import in.bradero.istream.models.OrderModel;

public final class SubscriptionDependencies {

    public final BillingGateway billingGateway;
    public final ApiService orderGateway;

    public SubscriptionDependencies(BillingGateway billingGateway,
                             ApiService orderGateway) {
        this.billingGateway = billingGateway;
        this.orderGateway = orderGateway;
    }

    /**
     * Empty; SubscriptionLoadCallback casts it back to the presenter's PresenterAccessImpl.
     */
    public interface PresenterAccess {
    }

    /**
     * OrderResponseCallback and OrderResponseForwarder call exactly one of these per order
     * response.
     */
    public interface OrderListener {
        void onSuccess(OrderModel orderModel);

        void onFailure();
    }

    public interface UnsubscribeTarget {
    }
}
