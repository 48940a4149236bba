// Stand-in for the Cashfree PG SDK's OTP dialog of the web checkout (the SDK is not served): a dialog
// with one field of otpLength digits.
package app.otp;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import core.EventLogger;

public class OtpDialogFragment extends DialogFragment {
    public final int otpLength;
    public final int retryDelay;
    public boolean shown;
    public CFPaymentActivity callbackHost;
    public EventLogger eventRecorder;

    public OtpDialogFragment(int otpLength, int retryDelay) {
        this.otpLength = otpLength;
        this.retryDelay = retryDelay;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        shown = true;
        if (eventRecorder != null) {
            eventRecorder.logEvent(30, toString(), null);
        }
        EditText otp = new EditText(requireContext());
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        otp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(otpLength)});
        return new AlertDialog.Builder(requireContext()).setTitle("Enter OTP").setView(otp)
                .setNegativeButton("Cancel", null).create();
    }
}
