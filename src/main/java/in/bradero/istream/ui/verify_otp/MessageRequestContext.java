/*
 * Carries the presenter into MessageStatusCallback under the marker type, so the reply can use its
 * view and verificationType.
 */
package in.bradero.istream.ui.verify_otp;

public final class MessageRequestContext implements VerifyOtpModule.MessageStatusContext {

    public final VerifyOtpActivityPresenter presenter;

    public MessageRequestContext(VerifyOtpActivityPresenter presenter) {
        this.presenter = presenter;
    }
}
