package verifyotpview;

/** The OTP screen as its presenter holds it; callers cast it back to VerifyOtpActivity. */
public interface VerifyOtpView {
}
