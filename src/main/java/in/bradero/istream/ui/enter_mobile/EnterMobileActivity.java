/*
 * Takes a phone number from a country-code picker and a text field and, on the proceed button,
 * sends it to the API's OTP request, whose reply OtpRequestCallback handles. proceed reads
 * presenter.services, so presenter must be set before the button is tapped.
 */
package in.bradero.istream.ui.enter_mobile;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;

import entermobile.MobileView;

import in.bradero.istream.R;

public class EnterMobileActivity extends BaseActivity implements MobileView {

  @BindView(R.id.countryCodePicker)
  CountryCodePicker countryCodePicker;

  @BindView(R.id.textMobile)
  AppCompatEditText textMobile;

  public EnterMobilePresenter presenter;


  @OnClick(R.id.buttonProceed)
  public void proceed() {
    // The code and number join with no separator or plus sign: code "91" and text "12345" give
    // "9112345".
    String mobile = countryCodePicker.getSelectedCountryCode() + textMobile.getText().toString();
    Log.e("MOBILE", mobile);
    PresenterCallback callback = new PresenterCallback(presenter);
    presenter.services.api.requestOtp(mobile).enqueue(new OtpRequestCallback(callback));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_enter_mobile);
    ButterKnife.bind(this);

    getLifecycle().addObserver(presenter);
  }

}
