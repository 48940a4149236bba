/*
 * Wraps the OtpRequestContext of the verified request, so StatusCheckCallback can reach the
 * presenter and its view.
 */
package in.bradero.istream.ui.verify_otp;

public final class StatusCheckRequestContext implements VerifyOtpModule.StatusCheckContext {

    public final OtpRequestContext context;

    public StatusCheckRequestContext(OtpRequestContext context) {
        this.context = context;
    }
}
