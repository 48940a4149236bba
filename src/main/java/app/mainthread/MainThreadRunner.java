package app.mainthread;

import android.os.Looper;

/**
 * Singleton class that allows convenient posting to the main thread.
 * Also acts as the owner of the required MainHandlerHolder.
 */
public final class MainThreadRunner extends android.support.v4.media.SessionListenerBase {

    /**
     * Marked volatile so the unlocked read in getInstance sees a fully constructed instance.
     */
    public static volatile MainThreadRunner instance;

    public final MainHandlerHolder mainHandlerHolder;

    public MainThreadRunner() {
        this.mainHandlerHolder = new MainHandlerHolder();
    }

    /**
     * Returns the singleton instance, creating it on first use.
     *
     * @return the singleton instance
     */

    public static MainThreadRunner getInstance() {
        final MainThreadRunner result;
        if (instance != null) {
            result = instance;
        } else {
            // synchronized only when creating the instance, to prevent multiple instances from being accidentally instantiated
            synchronized (MainThreadRunner.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new MainThreadRunner();
                }
                result = instance;
            }
        }
        return result;
    }

    public final void postToMainThread(Runnable runnable) {
        MainHandlerHolder holder = this.mainHandlerHolder;
        // Lazily creates the main-thread handler on first use
        if (holder.handler == null) {
            synchronized (holder.lock) {
                if (holder.handler == null) {
                    holder.handler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Always queues the runnable, even when called on the main thread, so it never runs inside
        // this call.
        holder.handler.post(runnable);
    }
}
