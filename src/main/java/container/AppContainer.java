package container;

import payment.PaymentService;

/**
 * Holds the Cashfree payment service, created on first use by the payment callbacks.
 */
public final class AppContainer {
    public static PaymentService paymentService;

    private AppContainer() {
    }
}
