package payment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import core.PaymentSession;

/**
 * class to handle responses from CF payment layer
 */
public final class CFResponseHandler {
    private static final String TAG = "CFResponseHandler";

    /**
     * Any final response from cashfree will be passed to this method
     *
     * @param activity activity which is launching the payment layer
     * @param data     response received from payment layer
     */
    public static void handleResponse(AppCompatActivity activity, HashMap<String, String> data) {
        // A map without txStatus is replaced by a generic FAILED result, so finishWithResult
        // always sees a txStatus.
        if (data.containsKey("txStatus")) {
            Log.d(TAG, "Payment " + data.get("txStatus"));
        } else {
            Log.d(TAG, "Payment failed");
            data = new HashMap<>();
            data.put("txStatus", "FAILED");
            data.put("txMsg", "Unable to process your request");
        }

        finishWithResult(activity, data);
    }

    /**
     * Precondition: result must contain txStatus; a missing key throws when the result code is
     * chosen.
     */
    public static void finishWithResult(final Activity activity, HashMap<String, String> result) {
        Intent in = new Intent();
        in.putExtra("type", "CashFreeResponse");
        for (Map.Entry<String, String> entry: result.entrySet()) {
            in.putExtra(entry.getKey(), entry.getValue());
        }
        // SUCCESS, INCOMPLETE and PENDING (case ignored) give RESULT_OK and everything else gives
        // RESULT_CANCELED. Callers read the txStatus extra to tell the OK statuses apart.
        activity.setResult((result.get("txStatus").equalsIgnoreCase("SUCCESS") ||
                        result.get("txStatus").equalsIgnoreCase("INCOMPLETE") ||
                        result.get("txStatus").equalsIgnoreCase("PENDING")) ?
                Activity.RESULT_OK : Activity.RESULT_CANCELED, in);
        PaymentSession paymentSession = new PaymentSession(10);
        paymentSession.prepare();
        paymentSession.dispatch(activity);
        activity.finish();
    }
}
