package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/** Lifecycle's dispatch queue: runnables wait in queue until drainQueue() runs them in order. */
public final class DispatchQueue {
    public final Queue<Runnable> queue;
    private boolean draining;

    public DispatchQueue() {
        this(new ArrayDeque<>());
    }

    public DispatchQueue(Queue<Runnable> queue) {
        this.queue = queue;
    }

    /** Runs the queued runnables in order; a runnable that enqueues more has them run in the same pass. */
    public void drainQueue() {
        if (draining) {
            return;
        }
        draining = true;
        try {
            for (Runnable next; (next = queue.poll()) != null; ) {
                next.run();
            }
        } finally {
            draining = false;
        }
    }
}
