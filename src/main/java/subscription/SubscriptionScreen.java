package subscription;

/**
 * The subscription screen as its presenter sees it; users cast it to SubscriptionActivity.
 */
public interface SubscriptionScreen {
}
