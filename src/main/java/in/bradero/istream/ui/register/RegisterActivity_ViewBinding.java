package in.bradero.istream.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import in.bradero.istream.R;

/**
 * Fills the activity's view fields from the inflated layout. These must be set before onConfirm
 * reads them.
 */
public class RegisterActivity_ViewBinding implements Unbinder {

    public RegisterActivity_ViewBinding(RegisterActivity registerActivity, View view) {

        registerActivity.textName = p4.c_2.a(p4.c_2.b(view, R.id.textName, "field 'textName'"), R.id.textName, "field 'textName'", EditText.class);
        registerActivity.textEmail = p4.c_2.a(p4.c_2.b(view, R.id.textEmail, "field 'textEmail'"), R.id.textEmail, "field 'textEmail'", EditText.class);

        registerActivity.textMobileNumber = p4.c_2.a(p4.c_2.b(view, R.id.textMobileNumber, "field 'textMobileNumber'"), R.id.textMobileNumber, "field 'textMobileNumber'", EditText.class);
        registerActivity.countryCodePicker = p4.c_2.a(p4.c_2.b(view, R.id.countryCodePicker, "field 'countryCodePicker'"), R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
        registerActivity.textPassword = p4.c_2.a(p4.c_2.b(view, R.id.textPassword, "field 'textPassword'"), R.id.textPassword, "field 'textPassword'", EditText.class);
        registerActivity.textRepeatPassword = p4.c_2.a(p4.c_2.b(view, R.id.textRepeatPassword, "field 'textRepeatPassword'"), R.id.textRepeatPassword, "field 'textRepeatPassword'", EditText.class);
        registerActivity.termAndCondition = p4.c_2.a(p4.c_2.b(view, R.id.term_n_condition, "field 'termAndCondition'"), R.id.term_n_condition, "field 'termAndCondition'", TextView.class);
        // The register action is bound to the view with id buttonLogin. A tap calls registerUser,
        // which only opens the consent dialog.
        p4.c_2.b(view, R.id.buttonLogin, "method 'registerUser'").setOnClickListener(new RegisterClickListener(registerActivity));


    }
}
