/*
 * Carries the presenter and the expiry date of the subscription being cancelled to
 * UnsubscribeTelecomCallback, which uses the date in its confirmation dialog.
 */
package in.bradero.istream.ui.subscription;

public final class UnsubscribeContext implements SubscriptionDependencies.UnsubscribeTarget {

    public final SubscriptionActivityPresenter presenter;
    public final String expiryDate;

    public UnsubscribeContext(SubscriptionActivityPresenter presenter, String expiryDate) {
        this.presenter = presenter;
        this.expiryDate = expiryDate;
    }
}
