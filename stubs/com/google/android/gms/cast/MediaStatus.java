// Stand-in for the Cast SDK's MediaStatus (no Cast device here): the receiver's queue and player state.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public class MediaStatus {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final List<MediaQueueItem> queueItems;
    private final int playerState;

    public MediaStatus(List<MediaQueueItem> queueItems, int playerState) {
        this.queueItems = new ArrayList<>(queueItems);
        this.playerState = playerState;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getPlayerState() {
        return playerState;
    }
}
