package subscription;

import in.bradero.istream.ui.subscription.SubscriptionActivity;

/**
 * Reloads the subscription list of the activity's video, posted after a successful payment.
 */
public final class SubscriptionTask implements Runnable {
    public final SubscriptionActivity activity;
    public final int flag;

    public SubscriptionTask(SubscriptionActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        activity.presenter.loadSubscription(activity.videoId);
    }
}
