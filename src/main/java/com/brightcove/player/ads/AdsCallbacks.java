/*
 * One class stands in for many small callback and factory interfaces at once. Each instance
 * carries an int fixed at construction, and each interface method switches on it to pick a library
 * delegate. A given number only means something to the methods whose switch names it; the same
 * object used through another interface takes that method's default branch. Some methods ignore
 * the number entirely, so every instance behaves alike there. Nothing changes after construction.
 */
package com.brightcove.player.ads;

import android.net.Uri;
import android.os.Bundle;

import com.brightcove.player.data.Optional;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.mediacontroller.ThumbnailFilters;
import com.brightcove.player.mediacontroller.TimedThumbnailFilter;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactoryDefaults;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

import function.Mapper;

import java.util.List;
import java.util.Map;

/**
 * Shared implementation of many single-method callbacks; {@code kind} selects the target of each call.
 */
public final class AdsCallbacks
implements BandwidthMeter.EventListener,
Mapper,
TimedThumbnailFilter,
ListenerSet.IterationFinishedEvent,
Bundleable.Creator,
Consumer,
DrmSessionManager.DrmSessionReference,
ExtractorsFactory,
Id3Decoder.FramePredicate {
    /**
     * Selector read by the switches below. The values that are handled are 1, 5 to 8, 11 to 25 and
     * 28, and any other value reaches each method's default branch.
     */
    public final int kind;

    public AdsCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the kind; every instance releases like DrmSessionReference.EMPTY (nothing to release).
     */
    @Override
    public final void release() {
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }

    @Override
    public final void invoke(Object listener, ExoFlags exoFlags) {
        // AnalyticsCollector's listener set before a player is attached: nothing to tell the listener.
    }

    @Override
    public final void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        // Forwards the sample to the static ExoAdPlayer handler whatever the kind, so every
        // instance reports bandwidth the same way.
        ExoAdPlayer.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
    }

    @Override
    public final void accept(Object object) {
        // The argument must be a DrmSessionEventListener.EventDispatcher or the cast throws. Kind
        // 7 reports keys removed, kind 8 reports keys loaded, and every other kind, including 0,
        // reports keys restored.
        switch (this.kind) {
            case 7: {
                ((DrmSessionEventListener.EventDispatcher)object).drmKeysRemoved();
                break;
            }
            case 8: {
                ((DrmSessionEventListener.EventDispatcher)object).drmKeysLoaded();
                break;
            }
            default: {
                ((DrmSessionEventListener.EventDispatcher)object).drmKeysRestored();
            }
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 5 decodes AudioAttributes, kind 6 DeviceInfo and kind 28 AdPlaybackState. Any other
        // kind, such as 0 or 17, falls out of the switch and decodes an AdPlaybackState.AdGroup
        // from the same bundle.
        switch (this.kind) {
            case 5: {
                return AudioAttributes.CREATOR.fromBundle(bundle);
            }
            case 6: {
                return DeviceInfo.CREATOR.fromBundle(bundle);
            }
            case 28: {
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            }
        }
        return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
    }

    @Override
    public final List filter(List list) {
        // Ignores the kind and hands the whole list to ThumbnailFilters.keepPresent.
        return ThumbnailFilters.keepPresent(list);
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.kind) {
            case 17: {
                // Matches frame ids COMM and MLLT. For majorVersion 2 the fourth id is not
                // checked, since ID3v2.2 frame ids have three characters, so COM or MLL followed
                // by anything also matches. Example: (3,'C','O','M','M') gives true,
                // (3,'C','O','M','X') gives false, and (2,'C','O','M',0) gives true.
                return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2)) || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
            }
        }
        // Every kind except 17 defers to Id3Decoder.NO_FRAMES_PREDICATE with the same arguments.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 11 returns ExtractorsFactoryDefaults.createEmpty(), and kinds 12 to 16 and 18 to 25
        // each return the extractors of one container format. Kind 17 has no case here, so it and
        // any other unlisted kind fall through to the WAV factory.
        switch (this.kind) {
            case 11: {
                return ExtractorsFactoryDefaults.createEmpty();
            }
            case 12: {
                return AmrExtractor.FACTORY.createExtractors();
            }
            case 13: {
                return FlacExtractor.FACTORY.createExtractors();
            }
            case 14: {
                return FlvExtractor.FACTORY.createExtractors();
            }
            case 15: {
                return MatroskaExtractor.FACTORY.createExtractors();
            }
            case 16: {
                return Mp3Extractor.FACTORY.createExtractors();
            }
            case 18: {
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            }
            case 19: {
                return Mp4Extractor.FACTORY.createExtractors();
            }
            case 20: {
                return OggExtractor.FACTORY.createExtractors();
            }
            case 21: {
                return Ac3Extractor.FACTORY.createExtractors();
            }
            case 22: {
                return Ac4Extractor.FACTORY.createExtractors();
            }
            case 23: {
                return AdtsExtractor.FACTORY.createExtractors();
            }
            case 24: {
                return PsExtractor.FACTORY.createExtractors();
            }
            case 25: {
                return TsExtractor.FACTORY.createExtractors();
            }
        }
        return WavExtractor.FACTORY.createExtractors();
    }

    /**
     * Every branch, default included, makes the same call and passes this instance. The kind only
     * matters through what ExtractorsFactoryDefaults.createExtractors does with it.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            case 11: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 12: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 13: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 14: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 15: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 16: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 18: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 19: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 20: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 21: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 22: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 23: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 24: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
            case 25: {
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
            }
        }
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    /**
     * The argument must be an Optional or the cast throws. Kind 1 uses AbstractOfflineCatalog.valueOrNull
     * and every other kind uses isPresent.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 1: {
                return AbstractOfflineCatalog.valueOrNull((Optional)object);
            }
        }
        return AbstractOfflineCatalog.isPresent((Optional)object);
    }
}
