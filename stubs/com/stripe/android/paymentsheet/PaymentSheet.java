// Stand-in for Stripe's PaymentSheet (stripe-android), which can't be had here: it never takes a payment.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for Stripe's PaymentSheet (stripe-android), the sheet in which the user confirms a
 * PaymentIntent. Stripe can't be reached here, so no payment is ever taken: presenting a sheet
 * answers Canceled to the callback on the main thread, unless a test has set another result for
 * the next sheet with setNextResult.
 */
public final class PaymentSheet {
    private static PaymentSheetResult nextResult;

    private final PaymentSheetResultCallback callback;
    public String clientSecret;
    public Configuration configuration;

    public PaymentSheet(Fragment fragment, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    /** For tests: the result the next presented sheet answers, instead of Canceled. */
    public static void setNextResult(PaymentSheetResult result) {
        nextResult = result;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        this.clientSecret = paymentIntentClientSecret;
        this.configuration = configuration;
        PaymentSheetResult result = nextResult != null ? nextResult : PaymentSheetResult.Canceled.INSTANCE;
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(result));
    }

    public static final class Configuration {
        public final String merchantDisplayName;

        public Configuration(String merchantDisplayName) {
            this.merchantDisplayName = merchantDisplayName;
        }
    }
}
