/*
 * Holds state shared by VerifyOtpActivity and its callbacks: the module, plus the OTP length and
 * verification type copied in by the activity. It also holds the view, which ON_DESTROY clears so
 * that late replies skip their screen updates.
 */
package in.bradero.istream.ui.verify_otp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import verifyotpview.VerifyOtpView;

public class VerifyOtpActivityPresenter implements LifecycleObserver {

    public VerifyOtpView view;
    public final VerifyOtpModule module;

    public int otpDigits, verificationType;

    public VerifyOtpActivityPresenter(VerifyOtpActivity view, VerifyOtpModule module) {
        this.module = module;
        this.view = view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        new Thread(() -> {
        }).start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }
}
