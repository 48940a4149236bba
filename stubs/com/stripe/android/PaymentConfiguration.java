// Stand-in for Stripe's PaymentConfiguration (stripe-android), which can't be had here.
package com.stripe.android;

import android.content.Context;

/**
 * Stand-in for Stripe's PaymentConfiguration (stripe-android): it holds the publishable key the
 * app sets before any PaymentSheet is presented. No Stripe service is reachable here.
 */
public final class PaymentConfiguration {
    public static String publishableKey;

    private PaymentConfiguration() {
    }

    public static void init(Context context, String publishableKey) {
        PaymentConfiguration.publishableKey = publishableKey;
    }
}
