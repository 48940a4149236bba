// Stand-in for the Cashfree PG SDK's payment.PaymentActivity, the base of its payment screens (the SDK
// is not served). The payment params are the string extras of the screen's intent, as the SDK's
// doPayment passes them; the screen's settings (stage, orientation, confirmOnExit) are read from the same map.
package payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import config.MapConfig;
import core.EventLogger;

public abstract class PaymentActivity extends AppCompatActivity {
    public final EventLogger logger = new EventLogger();
    public final HashMap<String, String> params = new HashMap<>();
    public final Session session = new Session();
    /** The last status passed to updateStatus. */
    public String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    params.put(key, (String) value);
                }
            }
        }
        session.settings = new MapConfig(params);
    }

    public void updateStatus(String status) {
        this.status = status;
        logger.logEvent(45, toString(), java.util.Collections.singletonMap("txStatus", status));
    }

    public abstract boolean shouldConfirmOnExit();

    public abstract int getOrientation();

    public abstract String getStage();

    public static final class Session {
        public Object settings;
    }
}
