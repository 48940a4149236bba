/*
 * Loads the subscriptions for a video on behalf of SubscriptionActivity: loadSubscription records
 * the video id, shows progress, reads the stored user id and enqueues the request, whose callback
 * reaches this presenter through PresenterAccessImpl. The activity registers the presenter as a
 * lifecycle observer, and onDestroy nulls view so later callbacks find no screen.
 */
package in.bradero.istream.ui.subscription;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import subscription.SubscriptionScreen;

import data.BillingGateway;

public class SubscriptionActivityPresenter implements LifecycleObserver {
    public final Context context;
    public final SubscriptionDependencies repository;
    public SubscriptionScreen view;
    public String videoId;
    public final BillingGateway helper;

    public SubscriptionActivityPresenter(SubscriptionActivity context, SubscriptionActivity view,
                                         SubscriptionDependencies repository, BillingGateway helper) {
        this.view = view;
        this.repository = repository;
        this.context = context;
        this.helper = helper;
    }

    public final void loadSubscription(String videoId) {
        this.videoId = videoId;
        // Skipped once onDestroy has cleared view.
        if (view != null) {
            ((SubscriptionActivity) view).setLoading(true);
        }
        // A new access object per call; it only wraps this presenter instance.
        PresenterAccessImpl presenterAccess = new PresenterAccessImpl();
        // With no stored id the request is sent with an empty user id.
        String userId = repository.billingGateway.preferences.getString("user_id_v3", "");
        repository.orderGateway.getSubscriptions(videoId, userId).enqueue(new SubscriptionLoadCallback(presenterAccess));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.view = null;
    }

    // The load callback's handle; it reaches this presenter through it
    public class PresenterAccessImpl implements SubscriptionDependencies.PresenterAccess {
        /**
         * Outer presenter instance, exposed to the load callback.
         */
        public final SubscriptionActivityPresenter presenter = SubscriptionActivityPresenter.this;
    }
}
