/*
 * Binds the activity's PinView, verify button, progress bar and notice text by id, each as a
 * required view cast to its widget type. It attaches a VerifyOtpClickListener to the button so a
 * tap calls verifyOtp.
 */
package in.bradero.istream.ui.verify_otp;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;

import in.bradero.istream.R;

public class VerifyOtpActivity_ViewBinding implements Unbinder {

    public VerifyOtpActivity_ViewBinding(VerifyOtpActivity target, View source) {
        target.otp = Utils.castView(Utils.findRequiredView(source, R.id.pinViewOtp, "field 'otp'"), R.id.pinViewOtp, "field 'otp'", PinView.class);
        View verifyButton = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyOtpButton' and method 'verifyOtp'");
        target.verifyOtpButton = Utils.castView(verifyButton, R.id.verify_button, "field 'verifyOtpButton'", Button.class);
        // The listener extends ButterKnife's DebouncingOnClickListener, so a tap is filtered by
        // that class first and then by the one-second check inside verifyOtp.
        verifyButton.setOnClickListener(new VerifyOtpClickListener(target));
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar3, "field 'progressBar'"), R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
        target.textNotice = Utils.castView(Utils.findRequiredView(source, R.id.textNotice, "field 'textNotice'"), R.id.textNotice, "field 'textNotice'", TextView.class);
    }

    @Override
    public void unbind() {}
}
