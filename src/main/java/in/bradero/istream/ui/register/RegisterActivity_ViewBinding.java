/*
 * Wires RegisterActivity's fields to views looked up by id in the given root view, casting each
 * one to its declared type. findRequiredView fails with an error naming the field when an id is
 * absent, so every listed id must exist in the layout. The buttonLogin view gets a
 * RegisterClickListener, which is how registerUser is reached. unbind does nothing, so the
 * activity keeps its view references.
 */
package in.bradero.istream.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

import in.bradero.istream.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    public RegisterActivity_ViewBinding(RegisterActivity registerActivity, View view) {

        // The description string appears in the error raised if the view is missing or has the
        // wrong type.
        registerActivity.textName = Utils.castView(Utils.findRequiredView(view, R.id.textName, "field 'textName'"), R.id.textName, "field 'textName'", EditText.class);
        registerActivity.textEmail = Utils.castView(Utils.findRequiredView(view, R.id.textEmail, "field 'textEmail'"), R.id.textEmail, "field 'textEmail'", EditText.class);

        registerActivity.textMobileNumber = Utils.castView(Utils.findRequiredView(view, R.id.textMobileNumber, "field 'textMobileNumber'"), R.id.textMobileNumber, "field 'textMobileNumber'", EditText.class);
        registerActivity.countryCodePicker = Utils.castView(Utils.findRequiredView(view, R.id.countryCodePicker, "field 'countryCodePicker'"), R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
        registerActivity.textPassword = Utils.castView(Utils.findRequiredView(view, R.id.textPassword, "field 'textPassword'"), R.id.textPassword, "field 'textPassword'", EditText.class);
        registerActivity.textRepeatPassword = Utils.castView(Utils.findRequiredView(view, R.id.textRepeatPassword, "field 'textRepeatPassword'"), R.id.textRepeatPassword, "field 'textRepeatPassword'", EditText.class);
        registerActivity.termAndCondition = Utils.castView(Utils.findRequiredView(view, R.id.term_n_condition, "field 'termAndCondition'"), R.id.term_n_condition, "field 'termAndCondition'", TextView.class);
        // Only the click is wired here; the button itself is not stored in any field.
        Utils.findRequiredView(view, R.id.buttonLogin, "method 'registerUser'").setOnClickListener(new RegisterClickListener(registerActivity));


    }

    @Override
    public void unbind() {}
}
