/*
 * Holds the preferences store and the remote API that registration uses. RegisterCallback declares
 * no methods and serves as the type of RegisterFailureHandler.
 */
package in.bradero.istream.ui.register;

import data.BillingGateway;
import data.ApiService;

public final class RegisterInteractor {
    public final BillingGateway localStorage;
    public final ApiService remoteApi;

    public interface RegisterCallback {
    }

    public RegisterInteractor(BillingGateway billingGateway, ApiService apiService) {
        this.localStorage = billingGateway;
        this.remoteApi = apiService;
    }
}
