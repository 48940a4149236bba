package in.bradero.istream.ui.verify_otp;

/**
 * Forwards a() to verifyOtp, where the one-second click debounce applies.
 */
public final class VerifyOtpClickListener extends p4.b_2 {

    public final VerifyOtpActivity activity;

    public VerifyOtpClickListener(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.verifyOtp();
    }
}
