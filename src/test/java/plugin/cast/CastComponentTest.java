/*
 * Runs CastComponent on an EventEmitterImpl and records, in order, every event of five types in
 * emitted. Cast sessions are started and ended through the SessionManager of the shared
 * CastContext. Remote state is read from the current session's RemoteMediaClient. The first test
 * connects a session before the component exists and loads media, queue items and play state. The
 * second starts a session after the component exists, then ends it.
 */
package plugin.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.PlaybackLocation;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** CastComponent on a player's event emitter against the Cast stand-in (an in-memory receiver). */
@RunWith(RobolectricTestRunner.class)
public class CastComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SessionManager sessions = CastContext.getSharedInstance(context).getSessionManager();
    private final EventEmitterImpl emitter = new EventEmitterImpl();
    /**
     * JUnit creates a new instance for each test, so this list starts empty in each test.
     */
    private final List<Event> emitted = new ArrayList<>();

    private CastComponent start() {
        // Listeners are added before the component is built, so events it emits in its constructor
        // are caught. Other event types, such as controlBarCreated, are not recorded.
        for (String type : new String[]{"registerPlugin", "castSessionStarted", "castSessionEnded", "didPlay", "didPause"}) {
            emitter.on(type, emitted::add);
        }
        return new CastComponent(new CastComponent.Config(emitter, context));
    }

    private List<String> types() {
        List<String> types = new ArrayList<>();
        emitted.forEach(event -> types.add(event.getType()));
        return types;
    }

    /**
     * Takes alternating key and value arguments. Keys must be Strings, and an odd count throws at
     * pairs[i + 1].
     */
    private static Map<String, Object> props(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void castsMediaAndQueueToAConnectedSession() {
        sessions.startSession(new Intent());
        CastComponent cast = start();
        // With a session already running, castSessionStarted comes before registerPlugin.
        assertEquals(List.of("castSessionStarted", "registerPlugin"), types());
        assertEquals("cast", emitted.get(1).properties.get("pluginName"));
        // Remote playback waits for the control bar.
        assertFalse(cast.playerWrapper.castActive);
        emitter.emit("controlBarCreated");
        assertTrue(cast.playerWrapper.castActive);

        RemoteMediaClient receiver = sessions.getCurrentCastSession().getRemoteMediaClient();
        // Title, content type and two image URLs give metadata with two images.
        emitter.emit("setMediaMetadata", props("castMediaMetadataUrl", "https://cdn.example/v1.m3u8",
                "castMediaMetadataContentType", "application/x-mpegurl", "castMediaMetadataTitle", "Video 1",
                "castMediaMetadataImageUrl", "https://cdn.example/1.jpg", "castMediaMetadataBigImageUrl", "https://cdn.example/1b.jpg"));
        assertEquals("https://cdn.example/v1.m3u8", receiver.getMediaInfo().getContentId());
        assertEquals("Video 1", receiver.getMediaInfo().getMetadata().getString("com.google.android.gms.cast.metadata.TITLE"));
        assertEquals(2, receiver.getMediaInfo().getMetadata().getImages().size());
        // A second metadata event replaces the content, and with no image keys its image count is
        // 0.
        emitter.emit("setMediaMetadata", props("castMediaMetadataUrl", "https://cdn.example/v0.m3u8", "castMediaMetadataTitle", "Video 0"));
        assertEquals("https://cdn.example/v0.m3u8", receiver.getMediaInfo().getContentId());
        assertEquals(0, receiver.getMediaInfo().getMetadata().getImages().size());

        MediaInfo second = new MediaInfo.Builder("https://cdn.example/v2.m3u8").build();
        // playheadPosition is -1, so playheadPositionLong supplies the start, 90000; the receiver
        // plays after the load.
        emitter.emit("setMediaInfo", props("castMediaInfo", second, "playheadPosition", -1, "playheadPositionLong", 90000L));
        assertEquals(second, receiver.getMediaInfo());
        assertEquals(90000L, receiver.getApproximateStreamPosition());
        assertTrue(receiver.isPlaying());

        MediaQueueItem item = new MediaQueueItem.Builder(second).build();
        // Without playheadPositionLong the -1 position gives a stream position of 0.
        emitter.emit("setMediaQueueItem", props("castMediaQueueItem", item, "playheadPosition", -1));
        assertEquals(List.of(item), receiver.getMediaStatus().getQueueItems());
        assertEquals(0L, receiver.getApproximateStreamPosition());
        emitter.emit("addMediaInfo", props("castMediaInfo", new MediaInfo.Builder("https://cdn.example/v3.m3u8").build()));
        emitter.emit("addMediaQueueItem", props("castMediaQueueItem", item));
        // Both add events append, so one item plus two gives 3. The added media info sits at index
        // 1, right after the first item.
        assertEquals(3, receiver.getMediaStatus().getQueueItems().size());
        assertEquals("https://cdn.example/v3.m3u8", receiver.getMediaStatus().getQueueItems().get(1).getMedia().getContentId());

        cast.castPlayer.setPlayWhenReady(false);
        cast.castPlayer.setPlayWhenReady(true);
        // Indices 2 and 3 follow the two startup events; the didPlay event must carry
        // PlaybackLocation.REMOTE.
        assertEquals(List.of("didPause", "didPlay"), types().subList(2, 4));
        assertEquals(PlaybackLocation.REMOTE, emitted.get(3).properties.get("playbackLocation"));
        assertTrue(receiver.isPlaying());

        emitter.emit("activityDestroyed");
        // Destroying the activity turns remote playback off.
        assertFalse(cast.playerWrapper.castActive);
    }

    @Test
    public void aSessionStartedLaterThenEnded() {
        CastComponent cast = start();
        assertEquals(List.of("registerPlugin"), types());
        emitter.emit("controlBarCreated");
        MediaInfo video = new MediaInfo.Builder("https://cdn.example/v1.m3u8").build();
        emitter.emit("setMediaInfo", props("castMediaInfo", video));
        // Without a session there is nowhere to send media, so castSession stays null.
        assertNull(cast.castSession);

        sessions.startSession(new Intent());
        assertEquals("castSessionStarted", emitted.get(1).getType());
        // controlBarCreated was already emitted, so the new session makes casting active without
        // another one.
        assertTrue(cast.playerWrapper.castActive);
        emitter.emit("setMediaInfo", props("castMediaInfo", video));
        assertEquals(video, cast.castSession.getRemoteMediaClient().getMediaInfo());

        sessions.endCurrentSession(true);
        // Ending the session emits castSessionEnded, clears castSession and turns castActive off.
        assertEquals("castSessionEnded", emitted.get(2).getType());
        assertFalse(cast.playerWrapper.castActive);
        assertNull(cast.castSession);
        emitter.emit("setMediaMetadata", props("castMediaMetadataUrl", "https://cdn.example/v2.m3u8",
                "castMediaMetadataImageUrl", "", "castMediaMetadataBigImageUrl", ""));
        // Metadata sent after the session ends adds no recorded event, so the count stays at 3.
        assertEquals(3, emitted.size());
    }
}
