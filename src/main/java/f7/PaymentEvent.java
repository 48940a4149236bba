package f7;

/**
 * Posted on the bus when a payment result comes back to MainActivity.
 */
public final class PaymentEvent {
}
