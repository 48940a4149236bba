// Stand-in for Stripe's PaymentSheetResultCallback (stripe-android), which can't be had here.
package com.stripe.android.paymentsheet;

/**
 * Stand-in for Stripe's PaymentSheetResultCallback: receives the outcome of a presented sheet.
 */
public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
