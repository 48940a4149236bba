package in.bradero.istream.ui.enter_mobile;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import in.bradero.istream.R;

import p4.c_2;

public class EnterMobileActivity_ViewBinding implements Unbinder {
  public EnterMobileActivity_ViewBinding(EnterMobileActivity target, View source) {
    target.countryCodePicker =
        c_2.a(c_2.b(source, R.id.countryCodePicker, "field 'countryCodePicker'"),
            R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.textMobile =
        c_2.a(c_2.b(source, R.id.textMobile, "field 'textMobile'"),
            R.id.textMobile, "field 'textMobile'", AppCompatEditText.class);
    // A click on buttonProceed calls proceed() on the target.
    c_2.b(source, R.id.buttonProceed, "method 'proceed'")
        .setOnClickListener(new ProceedClickListener(target));
  }
}
