package events;

/**
 * Posted on the bus when a payment result comes back to the app. DetailsFragment reloads the
 * video's details on it; the server's paid flag decides what changes.
 */
public class PaymentEvent {
}
