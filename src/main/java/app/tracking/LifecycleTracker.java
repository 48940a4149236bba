package app.tracking;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners that ActivityLifecycleForwarder tells of activity starts, stops and the like. */
public final class LifecycleTracker {
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onPaused();

        void onResumed(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }
}
