package in.bradero.istream.ui.login;

import data.BillingGateway;
import data.OrderGateway;

public final class LoginRepository {

    public interface EmailLoginListener {
    }

    public interface FacebookLoginListener {

    }

    public interface SocialLoginListener {
    }

    public final BillingGateway sessionStore;
    public final OrderGateway apiService;

    public LoginRepository(BillingGateway sessionStore, OrderGateway apiService) {

        this.sessionStore = sessionStore;
        this.apiService = apiService;
    }
}
