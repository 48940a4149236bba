/*
 * Runs TaskRunnable, a Runnable built from an integer and one or two objects, against real
 * platform and library objects, and checks the effect of run() for each pairing. Effects include
 * delivering a font, rethrowing a strict-mode violation, enqueuing on a DispatchQueue, posting a
 * delayed profile write, forwarding media and network callbacks, showing toasts and adding an
 * overlay to a parent view. Several effects are posted to the main looper, so tests idle or
 * advance the paused Robolectric looper before asserting. The network observer is reset after each
 * test.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileVerifier;
import com.brightcove.player.network.DownloadManager;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import in.bradero.istream.R;
import in.bradero.istream.ui.telecom_mobile.TelecomMobileActivity;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import maxtap.MaxtapOverlay;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import strictmode.StrictModeViolation;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRunnableTest {

    @After
    public void forgetNetworkObserver() {
        // The observer is a process-wide singleton holding this test's context and looper.
        NetworkTypeObserver.resetForTests();
    }

    @Test
    public void fontStrictModeAndDispatchQueueKinds() {
        List<Typeface> fonts = new ArrayList<>();
        // The leading integer chooses what run() does with the arguments that follow; each test
        // pairs a number with the argument types that case expects.
        new TaskRunnable(1, new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) { fonts.add(typeface); }
            public void onFontRetrievalFailed(int reason) { }
        }, Typeface.DEFAULT).run();
        assertEquals(List.of(Typeface.DEFAULT), fonts);

        StrictModeViolation violation = new StrictModeViolation("v");
        // The same violation instance is rethrown, after exactly one entry is logged under the
        // FragmentStrictMode tag.
        assertSame(violation, assertThrows(StrictModeViolation.class, () -> new TaskRunnable(3, "Home", violation).run()));
        assertEquals(1, ShadowLog.getLogsForTag("FragmentStrictMode").size());

        int[] runs = {0};
        // A queue with room runs the runnable during run(), so the count is already 1 without
        // idling the looper.
        new TaskRunnable(4, new androidx.lifecycle.DispatchQueue(), (Runnable) () -> runs[0]++).run();
        assertEquals(1, runs[0]);
        // A capacity-one queue that already holds one runnable has no room, so enqueueing fails
        // with IllegalStateException and this exact message.
        ArrayBlockingQueue<Runnable> full = new ArrayBlockingQueue<>(1);
        full.add(() -> { });
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new TaskRunnable(4, new androidx.lifecycle.DispatchQueue(full), (Runnable) () -> runs[0]++).run());
        assertEquals("cannot enqueue any more runnables", e.getMessage());
    }

    @Test
    public void profileWriteIsPostedFiveToSixSecondsLaterAndFinishes() {
        // The clock is read before run() so the delay below is measured from the moment of
        // posting; run() only schedules the work on the main looper.
        long now = SystemClock.uptimeMillis();
        new TaskRunnable(5, null, RuntimeEnvironment.getApplication()).run();
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - now;
        // The accepted window is 5000 ms inclusive to 6000 ms exclusive; for example, a post at
        // now + 5400 passes.
        assertTrue("delay " + delay, delay >= 5000 && delay < 6000);
        // Advancing the looper by six seconds runs the posted task, after which the
        // compilation-status future is complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ProfileVerifier.getCompilationStatusAsync().isDone());
    }

    @Test
    public void libraryCallbackKinds() {
        DownloadManager downloads = new DownloadManager();
        // The long is handed to the download manager, which records it in handledDownloads.
        new TaskRunnable(6, downloads, 42L).run();
        assertEquals(List.of(42L), downloads.handledDownloads);

        List<String> seen = new ArrayList<>();
        // Both event dispatchers deliver listener calls through this main-looper handler, so
        // nothing is recorded until idle() below.
        Handler main = new Handler(Looper.getMainLooper());
        new TaskRunnable(8, new AudioRendererEventListener.EventDispatcher(main, new AudioRendererEventListener() {
            public void onAudioDecoderReleased(String name) { seen.add("audio " + name); }
        }), "aac").run();
        VideoRendererEventListener video = new VideoRendererEventListener() {
            public void onVideoDecoderReleased(String name) { seen.add("video " + name); }
            public void onVideoSizeChanged(VideoSize size) { seen.add("size " + size.width); }
            public void onVideoCodecError(Exception error) { seen.add("error " + error.getMessage()); }
        };
        VideoRendererEventListener.EventDispatcher videoDispatcher = new VideoRendererEventListener.EventDispatcher(main, video);
        new TaskRunnable(10, videoDispatcher, "avc").run();
        new TaskRunnable(11, videoDispatcher, new VideoSize(640, 360)).run();
        new TaskRunnable(12, videoDispatcher, new Exception("bad")).run();
        new TaskRunnable(9, NetworkTypeObserver.getInstance(Robolectric.buildActivity(Activity.class).get()),
                (NetworkTypeObserver.Listener) type -> seen.add("network")).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected order puts the network callback first, although it was registered last.
        // Only the first five entries are compared, so any later entries do not affect the check.
        assertEquals(List.of("network", "audio aac", "video avc", "size 640", "error bad"), seen.subList(0, 5));
    }

    @Test
    public void toastsOnTelecomAndVerifyOtpScreens() {
        // The text is shown as a toast from the given screen; the latest toast text is compared.
        new TaskRunnable(14, Robolectric.buildActivity(TelecomMobileActivity.class).get(), "Subscribed").run();
        assertEquals("Subscribed", ShadowToast.getTextOfLatestToast());
        new TaskRunnable(15, Robolectric.buildActivity(VerifyOtpActivity.class).get(), "Code sent").run();
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlayViewsAreAddedHiddenAndSizedByOrientation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        MaxtapOverlay overlay = new MaxtapOverlay(activity, parent);
        // Running the overlay case attaches a hidden container with two children to the parent
        // passed to the overlay's constructor.
        new TaskRunnable(16, overlay, activity).run();
        assertTrue(overlay.overlayAdded);
        assertEquals(R.id.maxtap_container_id, overlay.container.getId());
        assertEquals(View.GONE, overlay.container.getVisibility());
        assertSame(parent, overlay.container.getParent());
        assertEquals(2, overlay.container.getChildCount());
        // The side is 8% of the height in portrait and 10% of the width otherwise, with integer
        // division: for example, a 1920 by 1080 screen gives 1920 * 8 / 100 = 153.
        int side = overlay.screenHeight > overlay.screenWidth ? overlay.screenHeight * 8 / 100 : overlay.screenWidth * 10 / 100;
        assertEquals(side, overlay.imageView.getLayoutParams().width);
    }

    @Test
    public void failedCaptionDownloadLogsAndAddsNothing() {
        MaxtapOverlay overlay = new MaxtapOverlay(Robolectric.buildActivity(Activity.class).get(), null);
        // A caption source that cannot be fetched leaves the caption list empty and logs under the
        // error tag instead of throwing.
        new TaskRunnable(2, overlay, "missing").run();
        assertTrue(overlay.captions.isEmpty());
        assertFalse(ShadowLog.getLogsForTag("examplesdk_err").isEmpty());
    }
}
