package in.bradero.istream.ui.verify_otp;

/**
 * Forwards a click to verifyOtp, where the one-second click debounce applies.
 */
public final class VerifyOtpClickListener extends butterknife.internal.DebouncingOnClickListener {

    public final VerifyOtpActivity activity;

    public VerifyOtpClickListener(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(android.view.View v) {
        activity.verifyOtp();
    }
}
