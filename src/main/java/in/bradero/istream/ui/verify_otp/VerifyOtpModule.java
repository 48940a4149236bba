/*
 * Bundles what the OTP callbacks need: stored preferences, the API service and a final reference
 * to the activity, which, unlike the presenter's view, is never cleared. It also declares the
 * three empty marker types for the callback contexts.
 */
package in.bradero.istream.ui.verify_otp;

import data.BillingGateway;
import data.ApiService;
import verifyotpview.VerifyOtpView;

public final class VerifyOtpModule {

    public final BillingGateway prefs;
    public final ApiService service;
    public final VerifyOtpView view;

    public VerifyOtpModule(BillingGateway prefs, ApiService service, VerifyOtpActivity view) {
        this.prefs = prefs;
        this.service = service;
        this.view = view;
    }

    public interface OtpVerificationContext {}

    public interface MessageStatusContext {}

    public interface StatusCheckContext {}
}
