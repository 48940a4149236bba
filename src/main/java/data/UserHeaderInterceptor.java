package data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the server who is signed in: every request carries the stored user id (prefs "user_id_v3")
 * in the "User-Id" header, read per request so a sign-in takes effect at once.
 */
public class UserHeaderInterceptor implements Interceptor {
    public final BillingGateway billingGateway;

    public UserHeaderInterceptor(BillingGateway billingGateway) {
        this.billingGateway = billingGateway;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userId = billingGateway.preferences.getString("user_id_v3", "");
        if (userId.length() > 0) {
            request = request.newBuilder().header("User-Id", userId).build();
        }
        return chain.proceed(request);
    }
}
