/*
 * Screen where the user types an OTP of a set length and sends it for checking. onCreate reads
 * VERIFICATION_TYPE and OTP_DIGITS from the intent, sizes the PinView, shows the notice when
 * telco_operator is 1 and registers the presenter. verifyOtp sends a subscription check with order
 * id and operator when verificationType is 1, and a plain OTP check otherwise. The callbacks then
 * drive setLoading and showMessage.
 */
package in.bradero.istream.ui.verify_otp;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;

import base.BaseActivity;
import data.BillingGateway;
import in.bradero.istream.R;
import in.bradero.istream.models.MessageStatusModel;
import in.bradero.istream.models.OtpVerificationStatusModel;
import retrofit2.Call;
import verifyotpview.VerifyOtpView;

public class VerifyOtpActivity extends BaseActivity implements VerifyOtpView {

    public BillingGateway prefs;

    /**
     * Uptime in ms of the last accepted click, used for the one-second debounce in verifyOtp.
     */
    public long lastClickTime = 0;

    public int verificationType;

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.pinViewOtp) PinView otp;
    @BindView(R.id.verify_button) Button verifyOtpButton;
    @BindView(R.id.progressBar3) ProgressBar progressBar;
    @BindView(R.id.textNotice) TextView textNotice;

    public VerifyOtpActivityPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        ButterKnife.bind(this);
        verificationType = getIntent().getIntExtra("VERIFICATION_TYPE", DEFAULT_VALUE);
        // Defaults to 4 when the intent has no OTP_DIGITS. The same count is later the minimum
        // length for subscription codes.
        presenter.otpDigits = getIntent().getIntExtra("OTP_DIGITS", 4);
        otp.setItemCount(presenter.otpDigits);

        boolean telcoOperatorEnabled = prefs.preferences.getInt("telco_operator", 0) == 1;

        // The notice shows only when telco_operator is stored as exactly 1. The default 0, or any
        // other value, hides it.
        runOnUiThread(() -> setTextNoticeVisible(this, telcoOperatorEnabled));

        getLifecycle().addObserver(presenter);
    }

    public static void setTextNoticeVisible(VerifyOtpActivity activity, boolean visible) {
        activity.textNotice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.verify_button)
    public void verifyOtp() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: a click at 5400 ms after one accepted at 5000 ms is ignored, since 400 < 1000.
        // The time is updated only for accepted clicks.
        if (elapsedRealtime - lastClickTime < 1000) { return; }
        lastClickTime = SystemClock.elapsedRealtime();

        if (verificationType == 1) {
            // SUBSCRIPTION.
            VerifyOtpActivityPresenter presenter = this.presenter;
            String verificationCode = otp.getText().toString();
            int orderId = getIntent().getIntExtra("ORDER_ID", DEFAULT_VALUE);
            presenter.verificationType = verificationType;

            // Example: with otpDigits 6, a 5-digit code is rejected here before any request is
            // made.
            if (verificationCode.length() < presenter.otpDigits) {
                ((VerifyOtpActivity) presenter.view).showMessage("Please enter valid OTP.");
                return;
            }

            OtpRequestContext context = new OtpRequestContext(presenter, orderId);

            VerifyOtpModule module = presenter.module;
            int telcoOperator = module.prefs.preferences.getInt("telco_operator", 0);
            Call<OtpVerificationStatusModel> call = module.service.verifySubscriptionOtp(
                    verificationCode,
                    orderId,
                    telcoOperator
            );

            ((VerifyOtpActivity) module.view).setLoading(true);
            call.enqueue(new OtpVerificationCallback(context));
        } else {
            VerifyOtpActivityPresenter presenter = this.presenter;
            String verificationCode = otp.getText().toString();
            presenter.verificationType = verificationType;

            // Here the minimum is a fixed 4 characters rather than otpDigits.
            if (verificationCode.length() >= 4) {
                MessageRequestContext context = new MessageRequestContext(presenter);

                VerifyOtpModule module = presenter.module;
                Call<MessageStatusModel> call = module.service.verifyOtp(verificationCode);

                ((VerifyOtpActivity) module.view).setLoading(true);
                call.enqueue(new MessageStatusCallback(module, context));
            } else {
                ((VerifyOtpActivity) presenter.view).showMessage("Please enter valid OTP.");
            }
        }
    }

    /**
     * Disabling the button while a request is in flight stops a resend until a callback clears
     * loading.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            verifyOtpButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            verifyOtpButton.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void showMessage(String message) {
        // Posting the toast to the UI thread lets callbacks and the delayed status task call this
        // from any thread.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
