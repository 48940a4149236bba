package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/** Lifecycle's dispatch queue (R8 named it j_2): runnables wait in d until a() runs them in order. */
public final class j_2 {
    public final Queue<Runnable> d;
    private boolean draining;

    public j_2() {
        this(new ArrayDeque<>());
    }

    public j_2(Queue<Runnable> queue) {
        this.d = queue;
    }

    /** Runs the queued runnables in order; a runnable that enqueues more has them run in the same pass. */
    public void a() {
        if (draining) {
            return;
        }
        draining = true;
        try {
            for (Runnable next; (next = d.poll()) != null; ) {
                next.run();
            }
        } finally {
            draining = false;
        }
    }
}
