/*
 * Collects the phone number for a telecom subscription. onCreate copies the intent's subscription
 * id, mobile and country into the presenter, then registers it as a lifecycle observer, which
 * fills in the number and the country code. For country 973 it also shows an operator spinner,
 * whose second entry reveals a notice. proceed() disables the button, saves the chosen spinner
 * position under telco_operator and submits the full number. OrderCallback and then
 * SubscriptionCallback handle the replies, either opening the OTP screen or re-enabling the button
 * with an error.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;

import contract.TelecomMobileView;

import in.bradero.istream.R;

import java.util.ArrayList;

public class TelecomMobileActivity extends BaseActivity implements TelecomMobileView {

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.textMobile)
    AppCompatEditText textMobile;

    @BindView(R.id.buttonProceed)
    Button buttonProceed;


    @BindView(R.id.spinnerOperator)
    Spinner spinnerOperator;

    @BindView(R.id.layoutSelectOperator)
    ConstraintLayout layoutSelectOperator;

    @BindView(R.id.textNotice)
    TextView textNotice;

    public final ArrayList operators = new ArrayList();
    public ArrayAdapter<String> operatorAdapter;

    /**
     * Must be non-null by the time onCreate runs, since onCreate writes into it straight away.
     */
    public TelecomMobilePresenter presenter ;

    /**
     * Time of the last accepted proceed tap, in elapsedRealtime milliseconds; the initial 0 lets
     * the first tap through.
     */
    public long lastClickTime = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telecom_mobile);
        ButterKnife.bind(this);

        presenter.subscriptionId = getIntent().getIntExtra("SUBSCRIPTION_ID",0);
        presenter.mobile = getIntent().getStringExtra("MOBILE");
        // The extras are copied before the observer is added because the presenter's ON_CREATE
        // handler reads mobile and country.
        presenter.country = getIntent().getStringExtra("COUNTRY");

        getLifecycle().addObserver(presenter);


        // Position 0 is Batelco and 1 is Zain; SubscriptionCallback compares the saved position
        // with 1.
        operators.add("Batelco");
        operators.add("Zain");

        operatorAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, operators);
        // Drop down layout style - list view with radio button
        operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerOperator.setAdapter(operatorAdapter);

        // Other countries leave the spinner at its default first position, so proceed() still
        // saves 0.
        if(getIntent().getStringExtra("COUNTRY").equals("973")){
            layoutSelectOperator.setVisibility(View.VISIBLE);

            // Tint the selected operator's text white whenever the spinner is laid out
            spinnerOperator.getViewTreeObserver().addOnGlobalLayoutListener(() -> tintSelectedOperatorWhite(this));

            spinnerOperator.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                    // Position 1 (Zain) shows the notice; any other selection hides it.
                    setNoticeVisible(position == 1);
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        }

    }


    @OnClick
    public void proceed(){

        // Taps less than a second after the last accepted one are ignored: after a tap at 5000 ms,
        // one at 5600 ms is dropped (600 < 1000) and one at 6200 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Stays disabled until an error path re-enables it; on success the activity finishes
        // instead.
        buttonProceed.setEnabled(false);

        String countryCode = countryCodePicker.getSelectedCountryCode();
        String mobile = textMobile.getText().toString();
        // The picker code carries no plus sign, so 973 and 12345678 give 97312345678.
        String mobileFull = countryCode + mobile;

        int operator = spinnerOperator.getSelectedItemPosition();
        SharedPreferences.Editor editor = presenter.billing.preferences.edit();
        editor.putInt("telco_operator", operator);
        // apply() updates the in-memory preferences at once, so later reads of this key see the
        // new value before the disk write ends.
        editor.apply();
        presenter.gateways.order.submitMobile(mobileFull).enqueue(new OrderCallback(new PresenterOrderStep(presenter)));
    }

    public static void tintSelectedOperatorWhite(TelecomMobileActivity activity) {
        ((TextView)activity.spinnerOperator.getSelectedView()).setTextColor(Color.WHITE);
    }

    public final void setNoticeVisible(boolean visible) {
        // kind 1 routes the runnable to the notice's visibility instead of to the button.
        this.runOnUiThread(new UiUpdateRunnable(TelecomMobileActivity.this, visible, 1));
    }
    public static void applyMobileText(TelecomMobileActivity activity, String mobile) {
        activity.textMobile.setText(mobile);
    }

    public static void applyPhoneCode(TelecomMobileActivity activity, int phoneCode) {
        activity.countryCodePicker.setCountryForPhoneCode(phoneCode);
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }


}
