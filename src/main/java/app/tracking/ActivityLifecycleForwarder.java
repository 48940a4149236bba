/*
 * Relays activity lifecycle events to every listener registered in the tracker's listeners
 * collection. Start, resume and stop pass the activity along, while pause passes nothing. Create,
 * destroy and save-state calls are ignored. Listeners are walked in the collection's iteration
 * order, on the thread that delivers the callback.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final LifecycleTracker tracker;

    public ActivityLifecycleForwarder(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Creation, destruction and state saving reach no listener; only the four visibility
     * transitions below are forwarded.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.toString();
        // Unlike the other forwarded events, listeners get onPaused without the activity, so they
        // cannot tell which one paused.
        Iterator it = this.tracker.listeners.iterator();
        while (it.hasNext()) {
            ((LifecycleTracker.Listener) it.next()).onPaused();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.toString();
        Iterator it = this.tracker.listeners.iterator();
        while (it.hasNext()) {
            ((LifecycleTracker.Listener) it.next()).onResumed(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.toString();
        Iterator it = this.tracker.listeners.iterator();
        while (it.hasNext()) {
            ((LifecycleTracker.Listener) it.next()).onStarted(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.toString();
        Iterator it = this.tracker.listeners.iterator();
        while (it.hasNext()) {
            ((LifecycleTracker.Listener) it.next()).onStopped(activity);
        }
    }
}
