/*
 * Part of the event bus stand-in (see Bus): checks the thread a bus call is made on.
 */
package eventbus;

import android.os.Looper;

public interface ThreadEnforcer {
    void enforce(Bus bus);

    ThreadEnforcer ANY = bus -> { };

    ThreadEnforcer MAIN = bus -> {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
        }
    };
}
