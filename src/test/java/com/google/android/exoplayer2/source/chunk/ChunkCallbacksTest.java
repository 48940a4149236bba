/*
 * Exercises `ChunkCallbacks`, where one `int` kind chooses the behaviour. It covers ExoPlayer
 * factories (cache key, bundle restore, HLS tracker, chunk extractor), text length, SDK version
 * strings, report serialisation and a task continuation. Kind 0 serves several of these interfaces
 * at once, so one object answers different method calls.
 */
package com.google.android.exoplayer2.source.chunk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChunkCallbacksTest {

    @Test
    public void exoPlayerFactoriesAndCreators() {
        ChunkCallbacks lambdas = new ChunkCallbacks(0);
        // The cache key is the data spec's URI string unchanged.
        assertEquals("http://x", lambdas.buildCacheKey(new DataSpec(Uri.parse("http://x"))));
        VideoSize size = new VideoSize(640, 360);
        // Restoring a bundle made from the same video size must give an equal object.
        assertEquals(size, lambdas.fromBundle(size.toBundle()));
        // Only the type of the tracker is checked; the three factories are just what the creator
        // needs to build one.
        assertTrue(lambdas.createTracker(new DefaultHlsDataSourceFactory(new DefaultHttpDataSource.Factory()),
                new DefaultLoadErrorHandlingPolicy(), new DefaultHlsPlaylistParserFactory()) instanceof DefaultHlsPlaylistTracker);
        Format mp4 = new Format.Builder().setContainerMimeType(MimeTypes.VIDEO_MP4).setSampleMimeType(MimeTypes.VIDEO_H264).build();
        // For an MP4 container with H.264 samples, the creator must return a bundled chunk
        // extractor, not null.
        assertTrue(lambdas.createProgressiveMediaExtractor(C.TRACK_TYPE_VIDEO, mp4, false, Collections.emptyList(),
                new DummyTrackOutput()) instanceof BundledChunkExtractor);
    }

    @Test
    public void lengthCounterVersionsTransformAndContinuation() throws Exception {
        ChunkCallbacks lambdas = new ChunkCallbacks(0);
        // Null counts as length 0 rather than throwing.
        assertEquals(0, lambdas.countLength(null));
        assertEquals(3, lambdas.countLength(new SpannableStringBuilder("abc")));

        Application app = RuntimeEnvironment.getApplication();
        // Kind 0 reports the target SDK and kind 7 the minimum SDK, both as decimal strings.
        assertEquals(String.valueOf(app.getApplicationInfo().targetSdkVersion), new ChunkCallbacks(0).extract(app));
        assertEquals(String.valueOf(app.getApplicationInfo().minSdkVersion), new ChunkCallbacks(7).extract(app));
        // Kinds 8 and 9 give an empty string for this application rather than null.
        assertEquals("", new ChunkCallbacks(8).extract(app));
        assertEquals("", new ChunkCallbacks(9).extract(app));

        // Kind 11 turns a report into the UTF-8 bytes of its JSON text, here the two bytes of
        // "{}".
        assertArrayEquals("{}".getBytes(StandardCharsets.UTF_8), (byte[]) new ChunkCallbacks(11).apply(new CrashlyticsReport("{}")));
        // A task that succeeded with a null result still maps to -1.
        assertEquals(-1, new ChunkCallbacks(0).then(Tasks.forResult(null)));
    }
}
