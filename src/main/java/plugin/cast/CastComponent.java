/*
 * Bridges a Brightcove event emitter to a Google Cast session. The constructor wires lifecycle,
 * metadata and media-load events to listeners, adopts a session that is already connected, and
 * then registers the component as a plugin. Session availability reported by the CastPlayer
 * switches the PlayerWrapper between cast and local mode, and CastPlayer play-state changes are
 * re-emitted as didPlay or didPause tagged with a remote location. Media arrives as ready-made
 * Cast objects or as loose metadata strings and is loaded through the CastPlayer queue or the
 * session's RemoteMediaClient.
 */
package plugin.cast;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.PlaybackLocation;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;

import plugin.analytics.AnalyticsConfig;
import plugin.player.PlayerWrapper;

/**
 * Plugin for Chromecast support.
 * <p>
 * Mirrors playback onto a Cast session through a {@link CastPlayer} and forwards Cast media events to it.
 * </p>
 */
@Emits(events = {"registerPlugin", "didPlay", "didPause", "castSessionStarted", "castSessionEnded"})
@ListensFor(events = {"activityPaused", "activityResumed", "fragmentPaused", "fragmentResumed",
        "activityDestroyed", "fragmentDestroyed",
        "setMediaMetadata", "destroyCast",
        "setMediaInfo", "addMediaInfo",
        "setMediaQueueItem", "addMediaQueueItem", "controlBarCreated"})
public final class CastComponent extends AbstractComponent {

    public static final int LOG_ID = 0;

    // Built in the constructor from the config flags; setPlaybackLocation and the destroy handler
    // toggle its cast mode.
    public final PlayerWrapper playerWrapper;

    // Application context taken from the config's context, so the component does not hold the
    // caller's own context.
    public final Context appContext;
    public final CastPlayer castPlayer;
    // Set from the shared CastContext in the constructor and in onSessionStarted, and cleared to
    // null in onSessionUnavailable; most load paths check it is non-null and connected before
    // loading.
    public CastSession castSession;
    // Set true in onSessionStarted and false in onSessionUnavailable.
    public boolean castSessionActive;
    // Becomes true only when the first controlBarCreated event reaches the mode 0
    // ControlBarListener; until then, remote mode is deferred.
    public boolean controlBarReady;
    // Copied from Config.remoteEnabled and passed as the autoplay argument of
    // RemoteMediaClient.load in both load paths.
    public final boolean useLocalFallback;

    // Each listener is created once per component, so the same instance added in onSessionStarted
    // can later be removed from the session manager.
    public final CastSessionListener sessionListener = new CastSessionListener();
    public final SessionEndingListener sessionEndingListener = new SessionEndingListener();
    public final CastPlayerListener playerListener = new CastPlayerListener();

    public CastComponent(Config config) {
        super(config.emitter, CastComponent.class);
        AnalyticsConfig analyticsConfig = config.analyticsConfig;
        boolean autoPlay = config.autoPlay;
        boolean debugMode = config.debugMode;
        boolean remoteEnabled = config.remoteEnabled;
        EventEmitter emitter = config.emitter;
        this.appContext = config.context.getApplicationContext();
        // With the default Config this is true, so loads through the remote client start playing
        // on arrival.
        useLocalFallback = remoteEnabled;
        playerWrapper = new PlayerWrapper(emitter, appContext);
        playerWrapper.analyticsConfig = analyticsConfig;
        playerWrapper.autoPlay = autoPlay;
        playerWrapper.debugMode = debugMode;

        // The shared CastContext supplies both the existing session, possibly null, and the
        // CastPlayer built on it.
        final CastContext castContext = CastContext.getSharedInstance(appContext);
        castSession = castContext.getSessionManager().getCurrentCastSession();
        castPlayer = new CastPlayer(castContext);
        addListener("setMediaMetadata", new MetadataListener());
        addListener("destroyCast", new DestroyCastListener());
        PauseListener pauseListener = new PauseListener();
        addListener("activityPaused", pauseListener);
        addListener("fragmentPaused", pauseListener);
        ResumeListener resumeListener = new ResumeListener();
        addListener("activityResumed", resumeListener);
        addListener("fragmentResumed", resumeListener);
        DestroyListener destroyListener = new DestroyListener();
        addListener("activityDestroyed", destroyListener);
        addListener("fragmentDestroyed", destroyListener);
        MediaLoadListener mediaLoadListener = new MediaLoadListener();
        addListener("setMediaInfo", mediaLoadListener);
        addListener("setMediaQueueItem", mediaLoadListener);
        addListener("addMediaInfo", mediaLoadListener);
        addListener("addMediaQueueItem", mediaLoadListener);

        // Registered before any deferred remote switch, so the mode 0 listener marks the bar ready
        // and a mode 1 listener, if added below, turns on cast mode on the same event.
        eventEmitter.once("controlBarCreated", new ControlBarListener(this, 0));
        // An already connected session, for example one started before this component existed, is
        // adopted at once rather than waiting for a session-available callback.
        if (castSession != null && castSession.isConnected()) {
            onSessionStarted();

            try {
                if (castSession != null && castSession.isConnected()) {
                    RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                    if (remoteMediaClient != null) {
                        MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
                        Log.w("MEDIAINFO","Media Info:"+ mediaInfo);
                        if(mediaInfo != null) {
                            Log.w("MEDIAINFO", "Media Info ID:" + mediaInfo.getContentId());
                            Log.w("MEDIAINFO", "Media Info Custom Data:" + mediaInfo.getCustomData());
                        }
                    }
                    // Resets the player's remote media client, then binds it to the current session's client
                    Method [] declaredMethods = CastPlayer.class.getDeclaredMethods();
                    // Searches CastPlayer's declared methods for one named setRemoteMediaClient.
                    // If none exists, the loop ends quietly, and only the first match is used
                    // because of the break.
                    for (Method method : declaredMethods) {
                        if (method.getName().equals("setRemoteMediaClient")) {
                            method.setAccessible(true);
                            // Passing null first detaches any client the player held, then the
                            // current session's client is attached; remoteMediaClient may itself
                            // be null here.
                            method.invoke(castPlayer, new Object[]{null});
                            method.invoke(castPlayer, remoteMediaClient);
                            method.setAccessible(false);
                            break;
                        }
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures are only printed, so construction continues and the remote
                // switch below still runs.
                e.printStackTrace();
            }

        // Sits outside the try, so the wrapper goes remote for any connected session even if
        // rebinding failed.
        setPlaybackLocation(PlaybackLocation.REMOTE);
        }

        // Attached after adopting an existing session, so onSessionStarted is not run twice for it
        // from the constructor.
        castPlayer.setSessionAvailabilityListener(sessionListener);
        castPlayer.addListener(playerListener);

        // The registerPlugin event carries a single pluginName entry with the value cast.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("pluginName", "cast");
        eventEmitter.emit("registerPlugin", properties);
    }

    // Both emitter accessors return the same eventEmitter; the play and pause paths differ only in
    // the event name they emit.
    public static EventEmitter getEmitterForPlay(CastComponent controller) {
        return controller.eventEmitter;
    }

    public static EventEmitter getEmitterForPause(CastComponent controller) {
        return controller.eventEmitter;
    }

    // Runs when the CastPlayer reports the session is gone. It tells listeners, switches the
    // wrapper to local mode, drops the session reference and stops listening for session ending.
    public static void onSessionUnavailable(CastComponent controller) {
        // Logs the position while the CastPlayer still reflects the remote session, before any
        // state is torn down.
        Log.w("MEDIAINFO","ContentPosition SessionUnavailable:"+ controller.castPlayer.getContentPosition());
        controller.castSessionActive = false;
        controller.eventEmitter.emit("castSessionEnded");
        controller.setPlaybackLocation(PlaybackLocation.LOCAL);
        controller.castSession = null;
        CastContext
                .getSharedInstance(controller.appContext)
                .getSessionManager()
                .removeSessionManagerListener(controller.sessionEndingListener);
    }

    // For REMOTE, turns cast mode on now if the control bar exists; otherwise it waits for
    // controlBarCreated. Any other location turns cast mode off at once, even while a remote
    // switch is still waiting.
    public final void setPlaybackLocation(PlaybackLocation location) {
        PlaybackLocation remoteLocation = PlaybackLocation.REMOTE;
        if (location == remoteLocation) {
            if (controlBarReady) {
                playerWrapper.setCastActive(true);
            } else {
                // A one-shot mode 1 ControlBarListener calls setCastActive(true) on the next
                // controlBarCreated; each call made before the bar exists adds another such
                // listener.
                eventEmitter.once("controlBarCreated", new ControlBarListener(this, 1));
            }
        } else {
            playerWrapper.setCastActive(false);
        }
    }

    // Called from the constructor for an existing session and from onCastSessionAvailable.
    public final void onSessionStarted() {
        castSessionActive = true;
        CastContext castContext = CastContext.getSharedInstance(appContext);
        // Re-reads the session from the shared context, so castSession follows the manager's
        // current session and not a cached one.
        castSession = castContext.getSessionManager().getCurrentCastSession();
        // Hands the CastPlayer to other components through the castSessionStarted event's
        // castPlayer property.
        eventEmitter.emit("castSessionStarted", Collections.singletonMap("castPlayer", castPlayer));

        // Pairs with the removal in onSessionUnavailable and in the destroy handler.
        castContext.getSessionManager().addSessionManagerListener(sessionEndingListener);
    }

    /**
     * Configuration for the plugin.
     */
    public static final class Config {

        /**
         * Only getApplicationContext is taken from this context in the component constructor.
         */
        public final Context context;

        public AnalyticsConfig analyticsConfig;

        public final EventEmitter emitter;

        public boolean autoPlay;

        public boolean debugMode;

        /**
         * Default: true.
         */
        public boolean remoteEnabled = true;

        /**
         * Instantiate a new CastComponent.Config.
         *
         * @param emitter event emitter
         * @param context context
         */
        public Config(EventEmitter emitter, Context context) {
            // The remaining fields keep Java defaults, so analyticsConfig is null and autoPlay and
            // debugMode are false, with remoteEnabled true, unless set before the component is
            // built.
            this.emitter = emitter;
            this.context = context;
        }
    }

    private final class CastSessionListener implements SessionAvailabilityListener {

        public final void onCastSessionAvailable() {
            // Records the session before switching location, so castSession is current when cast
            // mode turns on.
            onSessionStarted();
            setPlaybackLocation(PlaybackLocation.REMOTE);
        }

        public final void onCastSessionUnavailable() {
            onSessionUnavailable(CastComponent.this);
        }
    }

    // Only logs the playback position when a session starts ending; the actual teardown happens in
    // onSessionUnavailable.
    private final class SessionEndingListener extends android.support.v4.media.SessionListenerBase {

        public final void onSessionEnding(Session session) {
            Log.w("MEDIAINFO","ContentPosition:"+ castPlayer.getContentPosition());
        }

    }

    // Loads one item from metadata properties straight through the remote client at position 0,
    // bypassing the CastPlayer queue.
    public final class MetadataListener implements EventListener {

        @Override
        public final void processEvent(Event event) {
            MediaMetadata castMetadata = (MediaMetadata) event.properties.get("castMediaMetadataObject");
            // A supplied castMediaMetadataObject is used as is; only without it is metadata
            // assembled from the separate title, subtitle, studio and video-id string properties.
            if (castMetadata == null) {
                castMetadata = new MediaMetadata(1);
                castMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", (String) event.properties.get("castMediaMetadataSubtitle"));
                castMetadata.putString("com.google.android.gms.cast.metadata.TITLE", (String) event.properties.get("castMediaMetadataTitle"));
                castMetadata.putString("com.google.android.gms.cast.metadata.STUDIO", (String) event.properties.get("castMediaMetadataStudio"));
                castMetadata.putString("castMediaMetadataVideoId", (String) event.properties.get("castMediaMetadataVideoId"));
                // Image URLs are optional, and when both are given the regular image is added
                // before the big one.
                if (event.properties.get("castMediaMetadataImageUrl") != null) {
                    castMetadata.addImage(new WebImage(Uri.parse((String) event.properties.get("castMediaMetadataImageUrl"))));
                }
                if (event.properties.get("castMediaMetadataBigImageUrl") != null) {
                    castMetadata.addImage(new WebImage(Uri.parse((String) event.properties.get("castMediaMetadataBigImageUrl"))));
                }
            }

            String metadataContentType = (String) event.properties.get("castMediaMetadataContentType");
            // The content id comes from castMediaMetadataUrl and the content type from
            // castMediaMetadataContentType.
            MediaInfo mediaInfo =
                    (new MediaInfo.Builder((String) event.properties.get("castMediaMetadataUrl")))
                            .setStreamType(1)
                            .setContentType(metadataContentType)
                            .setMetadata(castMetadata)
                            .build();
            // Without a connected session or a remote client, the built MediaInfo is discarded
            // without any notice.
            if (castSession != null && castSession.isConnected()) {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    remoteMediaClient.load(mediaInfo, useLocalFallback, 0L);
                }
            }

        }
    }

    // Releases the CastPlayer only. Session listeners and cast mode are left as they are, unlike
    // the lifecycle destroy handler.
    public final class DestroyCastListener implements EventListener {

        public final void processEvent(Event event) {
            Log.v("b", "OnDestroyCastListener:");
            castPlayer.release();
        }
    }

    // Pause and resume events are only logged; playback and the session are not changed.
    public final class PauseListener implements EventListener {

        public final void processEvent(Event event) {
            Log.v("b", "OnLifecyclePausedListener:");
        }
    }

    public final class ResumeListener implements EventListener {

        public final void processEvent(Event event) {
            Log.v("b", "OnLifecycleResumedListener:");
        }
    }

    public final class DestroyListener implements EventListener {

        public final void processEvent(Event event) {
            // Leaves cast mode only when a session is still connected. The session itself stays
            // open; the player and the session listener leave the shared cast context.
            if (castSession != null && castSession.isConnected()) {
                PlayerWrapper wrapper = playerWrapper;
                if (wrapper != null) {
                    wrapper.setCastActive(false);
                }
            }
            // Release and listener removal run whether or not a session was connected.
            castPlayer.release();
            CastContext.getSharedInstance(appContext).getSessionManager().removeSessionManagerListener(sessionEndingListener);
        }
    }

    // Handles the four media events registered for it by dispatching on the event type; any other
    // type does nothing.
    public final class MediaLoadListener implements EventListener {

        @Default
        public final void processEvent(Event event) {
            switch (event.getType()) {
                case "addMediaQueueItem": {
                    Object mediaQueueItemObject = event.getProperties().get("castMediaQueueItem");
                    // The instanceof test turns a missing or wrongly typed property into null
                    // instead of a ClassCastException, and that null is passed on.
                    com.google.android.gms.cast.MediaQueueItem mediaQueueItem = (mediaQueueItemObject instanceof com.google.android.gms.cast.MediaQueueItem) ? (com.google.android.gms.cast.MediaQueueItem) mediaQueueItemObject : null;

                    // The queue item is wrapped in a one-element array, so each event appends
                    // exactly one item to the CastPlayer queue.
                    com.google.android.gms.cast.MediaQueueItem[] mqi = new com.google.android.gms.cast.MediaQueueItem[]{mediaQueueItem};
                    castPlayer.addItems(mqi);
                }
                break;

                case "setMediaQueueItem": {
                    Object mediaQueueItemObject = event.getProperties().get("castMediaQueueItem");
                    com.google.android.gms.cast.MediaQueueItem mediaQueueItem = (mediaQueueItemObject instanceof com.google.android.gms.cast.MediaQueueItem) ? (com.google.android.gms.cast.MediaQueueItem) mediaQueueItemObject : null;

                        // Unlike setMediaInfo, this path loads through the CastPlayer without
                        // checking for a connected session.
                        long playerPosition = getPlayheadPosition(event);

                        castPlayer.loadItem(mediaQueueItem, playerPosition);
                    }
                break;

                case "setMediaInfo": {

                    Object mediaInfoObject = event.getProperties().get("castMediaInfo");
                    com.google.android.gms.cast.MediaInfo mediaInfo = (mediaInfoObject instanceof com.google.android.gms.cast.MediaInfo) ? (com.google.android.gms.cast.MediaInfo) mediaInfoObject : null;

                    long remotePosition = getPlayheadPosition(event);

                    // Only this branch and the metadata listener load directly through the
                    // session's RemoteMediaClient, and both require a connected session.
                    if (castSession != null && castSession.isConnected()) {
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        if (remoteMediaClient != null) {
                            remoteMediaClient.load(mediaInfo, useLocalFallback, remotePosition);
                        }
                    }
                }
                break;

                case "addMediaInfo": {
                    Object mediaInfoObject = event.getProperties().get("castMediaInfo");
                    com.google.android.gms.cast.MediaInfo mediaInfo = (mediaInfoObject instanceof com.google.android.gms.cast.MediaInfo) ? (com.google.android.gms.cast.MediaInfo) mediaInfoObject : null;
                    // Wraps the MediaInfo in a default queue item so it can be appended like
                    // addMediaQueueItem.
                    MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).build();

                    MediaQueueItem[] mqi = new MediaQueueItem[]{mediaQueueItem};
                    castPlayer.addItems(mqi);
                }
                break;
            }
        }

        /**
         * Start position for a load. playheadPositionLong, when its key is present, overrides
         * playheadPosition, and -1 becomes 0. For example, playheadPosition 5000 alone gives 5000,
         * and playheadPositionLong -1 gives 0.
         */
        public long getPlayheadPosition(Event event) {
            long val = event.getLongProperty("playheadPosition");
            // The check is on key presence, so a present playheadPositionLong wins even if
            // playheadPosition is also set.
            if (event.getProperties().containsKey("playheadPositionLong")) {
                val = event.getLongProperty("playheadPositionLong");
            }
            if ((val == -1L)) {
                val = 0L;
            }
            return val;
        }
    }

    // Converts CastPlayer play-state changes into Brightcove events, always tagging them with the
    // REMOTE location.
    private final class CastPlayerListener implements com.google.android.exoplayer2.Player.Listener {

        @Override
        public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            HashMap<String, Object> properties;
            // The change reason is ignored; true emits didPlay and false emits didPause.
            if (playWhenReady) {
                properties = new HashMap();
                properties.put("playbackLocation", PlaybackLocation.REMOTE);
                getEmitterForPlay(CastComponent.this).emit("didPlay", properties);
            } else {
                properties = new HashMap();
                properties.put("playbackLocation", PlaybackLocation.REMOTE);
                getEmitterForPause(CastComponent.this).emit("didPause", properties);
            }

        }
    }

}
