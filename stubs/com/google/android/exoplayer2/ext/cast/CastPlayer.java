// Stand-in for ExoPlayer's cast extension CastPlayer (extension-cast is not served; the real ExoPlayer
// 2.14.2 Player.Listener is used). It follows the CastContext's sessions: on start it takes the session's
// RemoteMediaClient and tells its SessionAvailabilityListener, on end it drops it. Queue calls go to that
// client; setPlayWhenReady plays or pauses it and tells the Player.Listeners.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the CastContext's sessions and sends queue and play commands to the session's
 * RemoteMediaClient. Unlike ExoPlayer's CastPlayer, it is not a Player and registers no
 * RemoteMediaClient callback, so Player.Listeners hear only of setPlayWhenReady calls made here,
 * never of changes on the receiver.
 */
public final class CastPlayer {
    private final SessionManager sessionManager;
    private final StatusListener statusListener = new StatusListener();
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private SessionAvailabilityListener sessionAvailabilityListener;
    private RemoteMediaClient remoteMediaClient;
    private boolean playWhenReady;
    private long lastPosition;

    public CastPlayer(CastContext castContext) {
        sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(statusListener);
        CastSession session = sessionManager.getCurrentCastSession();
        setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void loadItem(MediaQueueItem item, long positionMs) {
        if (remoteMediaClient != null) {
            remoteMediaClient.queueLoad(new MediaQueueItem[]{item}, 0, 0, positionMs, null);
        }
    }

    public void addItems(MediaQueueItem... items) {
        if (remoteMediaClient != null) {
            remoteMediaClient.queueInsertItems(items, 0, null);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // The receiver's state is the player's while a session is on.
        boolean current = remoteMediaClient != null ? remoteMediaClient.isPlaying() : this.playWhenReady;
        if (current == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (remoteMediaClient != null) {
            if (playWhenReady) {
                remoteMediaClient.play();
            } else {
                remoteMediaClient.pause();
            }
        }
        for (Player.Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
    }

    public long getContentPosition() {
        return remoteMediaClient != null ? remoteMediaClient.getApproximateStreamPosition() : lastPosition;
    }

    public void release() {
        sessionManager.removeSessionManagerListener(statusListener);
        setRemoteMediaClient(null);
    }

    private void setRemoteMediaClient(RemoteMediaClient client) {
        if (remoteMediaClient != null) {
            lastPosition = remoteMediaClient.getApproximateStreamPosition();
        }
        remoteMediaClient = client;
    }

    private final class StatusListener implements SessionManagerListener<Session> {
        @Override
        public void onSessionStarted(Session session, String sessionId) {
            setRemoteMediaClient(((CastSession) session).getRemoteMediaClient());
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
        }

        @Override
        public void onSessionEnding(Session session) {
        }

        @Override
        public void onSessionEnded(Session session, int error) {
            setRemoteMediaClient(null);
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }
    }
}
