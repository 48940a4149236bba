/*
 * Bundles the session store and API service used by the login callbacks. The three listener
 * interfaces declare no methods and serve as types for the target classes that carry the
 * presenter.
 */
package in.bradero.istream.ui.login;

import data.BillingGateway;
import data.ApiService;

public final class LoginRepository {

    public interface EmailLoginListener {
    }

    public interface FacebookLoginListener {

    }

    public interface SocialLoginListener {
    }

    public final BillingGateway sessionStore;
    public final ApiService apiService;

    public LoginRepository(BillingGateway sessionStore, ApiService apiService) {

        this.sessionStore = sessionStore;
        this.apiService = apiService;
    }
}
