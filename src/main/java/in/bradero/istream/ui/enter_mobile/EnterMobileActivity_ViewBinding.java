/*
 * Looks up the country-code picker and number field in the source view, casts them into the
 * activity's fields, and attaches a ProceedClickListener so a tap on the proceed button calls
 * proceed(). findRequiredView throws if any of the three ids is missing from the layout; unbind
 * clears nothing.
 */
package in.bradero.istream.ui.enter_mobile;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class EnterMobileActivity_ViewBinding implements Unbinder {
  public EnterMobileActivity_ViewBinding(EnterMobileActivity target, View source) {
    target.countryCodePicker =
        Utils.castView(Utils.findRequiredView(source, R.id.countryCodePicker, "field 'countryCodePicker'"),
            R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.textMobile =
        Utils.castView(Utils.findRequiredView(source, R.id.textMobile, "field 'textMobile'"),
            R.id.textMobile, "field 'textMobile'", AppCompatEditText.class);
    Utils.findRequiredView(source, R.id.buttonProceed, "method 'proceed'")
        .setOnClickListener(new ProceedClickListener(target));
  }

  @Override
  public void unbind() {}
}
