/*
 * Checks that one `int` kind handed to `AdEventForwarder` or `AdsCallbacks` picks which behaviour
 * the same object shows. It covers event routing, bundle restore, extractor lists, frame filters,
 * DRM key notices and `Optional` mapping. Each assertion builds a fresh object with the kind under
 * test, so no instance state carries from one case to the next. The exception is `ExoAdPlayer`'s
 * static bandwidth sample, which outlives every instance.
 */
package com.brightcove.player.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.brightcove.player.data.Optional;
import com.brightcove.player.event.Event;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies the Android classes that `Bundle`, `Uri`, `Handler` and `Looper` need here;
 * a plain `Application` keeps the app's own start-up out of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsCallbacksTest {

    @Test
    public void eventListenerForwardsEachKindToItsHandler() {
        ExoAdPlayer player = new ExoAdPlayer();
        // Kinds 0 to 4 each reach their own handler, and 99 is one that no other case names, so it
        // shows where an unknown kind ends up.
        for (int kind : new int[]{0, 1, 2, 3, 4, 99}) {
            // The event name carries the kind, so each entry in the handled list can be traced
            // back to the forwarder that sent it.
            new AdEventForwarder(player, kind).processEvent(new Event("k" + kind, null));
        }
        // The handlers append in call order, so the list also proves that each forwarder calls
        // exactly one handler once.
        assertEquals(Arrays.asList("g:k0", "a:k1", "c:k2", "e:k3", "f:k4", "b:k99"), player.handledEvents);
        new AdsCallbacks(0).onBandwidthSample(10, 2000L, 300L);
        // The sample lands in a static field of `ExoAdPlayer` without going through the player
        // made above, so any other test that samples bandwidth overwrites it.
        assertArrayEquals(new long[]{10, 2000, 300}, ExoAdPlayer.lastBandwidthSample);
    }

    @Test
    public void bundlesAndExtractorsByKind() {
        // Each kind restores one bundle type, and equality with the source shows a lossless round
        // trip: kind 5 gives audio attributes, 6 device info, 28 ad playback state and 3 an ad
        // group.
        assertEquals(AudioAttributes.DEFAULT, new AdsCallbacks(5).fromBundle(AudioAttributes.DEFAULT.toBundle()));
        DeviceInfo device = new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 1, 9);
        assertEquals(device, new AdsCallbacks(6).fromBundle(device.toBundle()));
        // After the ads id, the longs are ad group times in microseconds, so this state has two
        // groups, at 0 s and at 5 s.
        AdPlaybackState ads = new AdPlaybackState(/* adsId= */ (Object) null, 0L, 5_000_000L);
        assertEquals(ads, new AdsCallbacks(28).fromBundle(ads.toBundle()));
        AdPlaybackState.AdGroup group = new AdPlaybackState.AdGroup().withAdCount(2);
        assertEquals(group, new AdsCallbacks(3).fromBundle(group.toBundle()));

        // Kind 11 yields an empty array, not null, so callers can loop over it without a check.
        assertEquals(0, new AdsCallbacks(11).createExtractors().length);
        Extractor[] amr = new AdsCallbacks(12).createExtractors();
        assertEquals(1, amr.length);
        assertTrue(amr[0] instanceof AmrExtractor);
        assertTrue(new AdsCallbacks(19).createExtractors()[0] instanceof Mp4Extractor);
        assertTrue(new AdsCallbacks(17).createExtractors()[0] instanceof WavExtractor);
        // The overload taking a `Uri` and a header map returns the same extractor as the
        // no-argument form for kind 12, whatever the file name says.
        assertTrue(new AdsCallbacks(12).createExtractors(Uri.parse("http://x/a.amr"), Collections.emptyMap())[0] instanceof AmrExtractor);
    }

    @Test
    public void framePredicatesDrmEventsAndMappings() {
        AdsCallbacks mp3 = new AdsCallbacks(17);
        // The first argument is the frame version and the rest are the id characters; kind 17
        // keeps a COMM frame in version 3.
        assertTrue(mp3.evaluate(3, 'C', 'O', 'M', 'M'));
        // Version 2 ids have three characters, so the fourth is passed as 0.
        assertTrue(mp3.evaluate(2, 'M', 'L', 'L', 0));
        assertFalse(mp3.evaluate(3, 'T', 'I', 'T', '2'));
        // Kind 0 rejects a frame that kind 17 keeps, so the filter belongs to the kind and not to
        // the class.
        assertFalse(new AdsCallbacks(0).evaluate(3, 'C', 'O', 'M', 'M'));

        List<String> calls = new ArrayList<>();
        DrmSessionEventListener listener = new DrmSessionEventListener() {
            public void onDrmKeysRemoved(int w, MediaSource.MediaPeriodId id) { calls.add("removed"); }
            public void onDrmKeysLoaded(int w, MediaSource.MediaPeriodId id) { calls.add("loaded"); }
            public void onDrmKeysRestored(int w, MediaSource.MediaPeriodId id) { calls.add("restored"); }
        };
        DrmSessionEventListener.EventDispatcher dispatcher = new DrmSessionEventListener.EventDispatcher();
        dispatcher.addEventListener(new android.os.Handler(android.os.Looper.getMainLooper()), listener);
        // Kinds 7, 8 and 9 each send one DRM key notice to the dispatcher: removed, loaded and
        // restored, in that order.
        new AdsCallbacks(7).accept(dispatcher);
        new AdsCallbacks(8).accept(dispatcher);
        new AdsCallbacks(9).accept(dispatcher);
        // The dispatcher posts each notice to the listener's handler on the main looper, so the
        // calls list stays empty until the looper is idled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("removed", "loaded", "restored"), calls);
        // Kind 0 only has to finish `release` without throwing.
        new AdsCallbacks(0).release();

        // Kind 1 unwraps a present value and gives null for an empty `Optional`.
        assertEquals("v", new AdsCallbacks(1).apply(Optional.of("v")));
        assertNull(new AdsCallbacks(1).apply(Optional.empty()));
        // Kind 2 reports only whether a value is present, as `Boolean.TRUE`.
        assertEquals(Boolean.TRUE, new AdsCallbacks(2).apply(Optional.of("v")));
        // Nulls are dropped while the other elements keep their order.
        assertEquals(Arrays.asList("a", "b"), new AdsCallbacks(0).filter(Arrays.asList("a", null, "b")));
    }
}
