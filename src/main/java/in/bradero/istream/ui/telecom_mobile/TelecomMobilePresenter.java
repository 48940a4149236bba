/*
 * Holds the screen's state between the activity and the network callbacks. The activity fills
 * subscriptionId, mobile and country from its intent, and ON_CREATE pushes the number and country
 * code into the widgets on the UI thread. ON_DESTROY clears view, so late callbacks find null and
 * show nothing.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import contract.TelecomMobileView;

import data.BillingGateway;

public class TelecomMobilePresenter implements LifecycleObserver {

    public TelecomMobileView view;
    public int subscriptionId;
    public String mobile;
    public String country;
    public final TelecomMobileGateways gateways;
    public final BillingGateway billing;



    public TelecomMobilePresenter(TelecomMobileActivity activity, TelecomMobileGateways gateways, BillingGateway billing) {
        this.view = activity;
        this.gateways = gateways;
        this.billing = billing;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Copied into a local so the posted task uses the value read now.
        String mobile = this.mobile;
        TelecomMobileActivity activity = (TelecomMobileActivity) this.view;
        activity.runOnUiThread(() -> TelecomMobileActivity.applyMobileText(activity, mobile));

        String country = this.country;
        TelecomMobileActivity countryActivity = (TelecomMobileActivity) this.view;
        // A null or empty country leaves the picker alone; a numeric one such as "973" selects
        // phone code 973, and a non-numeric one is only logged.
        if (country != null && country.length() > 0) {
            try {
                int phoneCode = Integer.parseInt(country);
                countryActivity.runOnUiThread(() -> TelecomMobileActivity.applyPhoneCode(countryActivity, phoneCode));
            } catch (NumberFormatException e) {
                Log.e("ERR", "LOG");
            }
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.view = null;
    }


}
