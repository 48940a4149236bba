/*
 * Checks MainThreadRunner. getInstance returns one instance on any thread, and postToMainThread
 * queues the runnable on the main looper instead of running it inline. The handler in
 * mainHandlerHolder exists after the first post, is bound to the main looper and is reused for
 * later posts.
 */
package app.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadRunnerTest {

    @Test
    public void singletonPostsToMainLooperLater() throws Exception {
        MainThreadRunner runner = MainThreadRunner.getInstance();
        assertSame(runner, MainThreadRunner.getInstance());
        // A call from a pool thread must yield the same object, so the singleton does not depend
        // on the calling thread.
        assertSame(runner, CompletableFuture.supplyAsync(MainThreadRunner::getInstance).get());

        AtomicInteger runs = new AtomicInteger();
        runner.postToMainThread(runs::incrementAndGet);
        // Still 0 because Robolectric's main looper holds posted work until it is idled.
        assertEquals(0, runs.get());
        Handler handler = runner.mainHandlerHolder.handler;
        assertNotNull(handler);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
        runner.postToMainThread(runs::incrementAndGet);
        // The second post goes through the same handler, not a new one.
        assertSame(handler, runner.mainHandlerHolder.handler);
    }
}
