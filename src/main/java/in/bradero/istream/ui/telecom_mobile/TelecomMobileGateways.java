/*
 * Holds the API service as order and the billing gateway, though the constructor takes billing
 * first; the two empty interfaces only type the callbacks' step fields.
 */
package in.bradero.istream.ui.telecom_mobile;

import data.BillingGateway;
import data.ApiService;

public final class TelecomMobileGateways  {

    public interface OrderStepListener {
    }
    public interface SubscriptionStepListener {
    }
    public final ApiService order;
    public final BillingGateway billing;
    public TelecomMobileGateways(BillingGateway billingGateway, ApiService apiService) {
        this.billing = billingGateway;
        this.order = apiService;
    }
}
