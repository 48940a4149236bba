// Stand-in for Stripe's PaymentSheetResult (stripe-android), which can't be had here.
package com.stripe.android.paymentsheet;

/**
 * Stand-in for Stripe's PaymentSheetResult: the payment was completed, canceled by the user, or
 * failed with an error.
 */
public abstract class PaymentSheetResult {
    private PaymentSheetResult() {
    }

    public static final class Completed extends PaymentSheetResult {
        public static final Completed INSTANCE = new Completed();
    }

    public static final class Canceled extends PaymentSheetResult {
        public static final Canceled INSTANCE = new Canceled();
    }

    public static final class Failed extends PaymentSheetResult {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
