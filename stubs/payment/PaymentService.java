// Stand-in for the Cashfree PG SDK's payment entry point (CFPaymentService.doPayment), which can't be had here.
package payment;

import android.app.Activity;
import android.content.Intent;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import java.util.Map;

/**
 * Stand-in for the Cashfree PG SDK's payment service (CFPaymentService.doPayment): it opens
 * Cashfree's checkout screen for an order token, and that screen returns the result (orderId,
 * txStatus, ...) to the calling activity's onActivityResult. Cashfree can't be reached here:
 * doPayment starts the checkout screen for result with the order's params, token and stage, and
 * takes no payment itself; nothing is paid unless the result that comes back says so.
 */
public final class PaymentService {
    public static final int REQUEST_CODE = 9919;

    public void doPayment(Activity activity, Map<String, String> params, String token, String stage) {
        Intent intent = new Intent(activity, CFPaymentActivity.class);
        for (Map.Entry<String, String> param : params.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        intent.putExtra("tokenData", token);
        intent.putExtra("stage", stage);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
