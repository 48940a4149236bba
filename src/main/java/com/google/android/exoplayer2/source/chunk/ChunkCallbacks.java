/*
 * One class answers many single-method factory and callback interfaces, picking a delegate per
 * call from an int fixed at construction. Only extract, createProgressiveMediaExtractor and apply
 * read that number. The other methods call the same library default for every instance. Nothing is
 * stored besides the number, so one instance can serve any number of calls.
 */
package com.google.android.exoplayer2.source.chunk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Shared implementation of many single-method factories and callbacks; {@code kind} selects the target of each call.
 */
public final class ChunkCallbacks
implements ChunkExtractor.Factory,
HlsExtractorFactory,
HlsPlaylistTracker.Factory,
CacheKeyFactory,
Bundleable.Creator,
LibraryVersionComponent.VersionExtractor,
Transformer,
Continuation {
    /**
     * The values that are handled are 0 (bundled chunk extractor), 7 to 9 (version fields) and 11
     * (crash report bytes). Any other value takes each switch's default.
     */
    public final int kind;

    public ChunkCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        return -1; // FcmBroadcastProcessor binding to the service: no result code to report
    }

    @Override
    public final String extract(Object object) {
        // The object must be a Context. Kinds 7, 8 and 9 use minSdk, platform and installer; every other kind uses targetSdk.
        switch (this.kind) {
            case 7: {
                return com.google.firebase.LibraryVersions.minSdk((Context)object);
            }
            case 8: {
                return com.google.firebase.LibraryVersions.platform((Context)object);
            }
            case 9: {
                return com.google.firebase.LibraryVersions.installer((Context)object);
            }
        }
        return com.google.firebase.LibraryVersions.targetSdk((Context)object);
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        // Ignores the kind; keys come from the library's default cache-key factory.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        // Builds a new DefaultHlsPlaylistTracker on each call, passing the three arguments in the
        // same order; nothing is cached.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean flag, List list, TrackOutput trackOutput) {
        // Kind 0 uses the bundled extractor factory. Any other kind, for example 5, uses the
        // MediaParser-based factory, and the arguments are passed through unchanged.
        switch (this.kind) {
            case 0: {
                return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(trackType, format, flag, list, trackOutput);
            }
        }
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(trackType, format, flag, list, trackOutput);
    }

    @Override
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) throws IOException {
        // Ignores the kind and always uses the MediaParser HLS factory; any IOException it throws
        // reaches the caller.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, timestampAdjuster, map, extractorInput);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Every kind decodes a VideoSize from the bundle.
        return VideoSize.CREATOR.fromBundle(bundle);
    }

    public final int countLength(Editable editable) {
        // A null Editable counts as length 0 instead of throwing.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public final Object apply(Object object) {
        // Kind 11 expects a CrashlyticsReport and serializes it with the sender's helper. Any
        // other kind casts to MessagingClientEventExtension, so passing a crash report there
        // throws ClassCastException.
        switch (this.kind) {
            case 11: {
                return DataTransportCrashlyticsReportSender.toBytes((CrashlyticsReport)object);
            }
        }
        return ((MessagingClientEventExtension)object).toByteArray();
    }
}
