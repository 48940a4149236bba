/*
 * Carries the presenter and the subscription order id, so both the OTP callback and the later
 * status check can use them.
 */
package in.bradero.istream.ui.verify_otp;

public final class OtpRequestContext implements VerifyOtpModule.OtpVerificationContext {

    public final VerifyOtpActivityPresenter presenter;
    public final int orderId;

    public OtpRequestContext(VerifyOtpActivityPresenter presenter, int orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }
}
