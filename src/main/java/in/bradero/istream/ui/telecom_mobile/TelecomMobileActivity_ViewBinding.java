/*
 * Binds the activity's view fields. The constructor, run through ButterKnife.bind, looks up each
 * view id in the given root, casts the view to the field's type and assigns it, then attaches the
 * proceed button's click listener. Each description string names the field in the error raised
 * when a view is missing or of another type.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import in.bradero.istream.R;

public class TelecomMobileActivity_ViewBinding implements Unbinder {
    /**
     * Every id must exist in the layout; binding stops at the first one that is absent, and that
     * field is named in the error.
     */
    public TelecomMobileActivity_ViewBinding(TelecomMobileActivity activity, View view) {
        activity.countryCodePicker = Utils.castView(Utils.findRequiredView(
                view, R.id.countryCodePicker, "field 'countryCodePicker'"), R.id.countryCodePicker, "field 'countryCodePicker'",
                CountryCodePicker.class);
        activity.textMobile = Utils.castView(Utils.findRequiredView(
                view, R.id.textMobile, "field 'textMobile'"), R.id.textMobile, "field 'textMobile'",
                AppCompatEditText.class);
        // The button view is held in a local so the same instance receives both the field
        // assignment and the click listener.
        View buttonProceed = Utils.findRequiredView(view, R.id.buttonProceed, "field 'buttonProceed' and method 'proceed'");
        activity.buttonProceed = Utils.castView(
                buttonProceed, R.id.buttonProceed, "field 'buttonProceed'", Button.class);
        // Clicks on the button run activity.proceed() through ProceedClickListener.
        buttonProceed.setOnClickListener(new ProceedClickListener(activity));
        activity.spinnerOperator = Utils.castView(
                Utils.findRequiredView(view, R.id.spinnerOperator, "field 'spinnerOperator'"), R.id.spinnerOperator, "field 'spinnerOperator'", Spinner.class);
        activity.layoutSelectOperator = Utils.castView(Utils.findRequiredView(
                view, R.id.layoutSelectOperator, "field 'layoutSelectOperator'"), R.id.layoutSelectOperator, "field 'layoutSelectOperator'"
                , ConstraintLayout.class);
        activity.textNotice = Utils.castView(
                Utils.findRequiredView(view, R.id.textNotice, "field 'textNotice'"), R.id.textNotice, "field 'textNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are held, so there is nothing to release.
    }
}
