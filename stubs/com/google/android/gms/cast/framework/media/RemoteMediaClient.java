// Stand-in for the Cast SDK's RemoteMediaClient (no Cast device here): the receiver side of a session,
// kept in memory. It holds the queue, the item playing, its start position and whether it plays.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Commands take effect at once and return nothing, where the Cast SDK's return a PendingResult.
 * getApproximateStreamPosition stays at the load position rather than advancing during play.
 */
public class RemoteMediaClient {
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private MediaInfo mediaInfo;
    private long position;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).build()}, 0, 0, playPosition, null);
        playerState = autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, long playPosition, JSONObject customData) {
        queue.clear();
        queue.addAll(Arrays.asList(items));
        MediaQueueItem current = queue.get(startIndex);
        mediaInfo = current == null ? null : current.getMedia();
        position = playPosition;
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
    }

    /**
     * insertBeforeItemId is ignored, so items always go to the end.
     */
    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        queue.addAll(Arrays.asList(items));
    }

    public void play() {
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
    }

    public void pause() {
        playerState = MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long getApproximateStreamPosition() {
        return position;
    }

    public MediaStatus getMediaStatus() {
        return new MediaStatus(queue, playerState);
    }
}
