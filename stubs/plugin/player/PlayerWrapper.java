// Stand-in for the player SDK's PlayerWrapper used by the cast plugin (the SDK is not served): holds the
// player's settings and whether playback is in cast mode.
package plugin.player;

import android.content.Context;

import com.brightcove.player.event.EventEmitter;

import plugin.analytics.AnalyticsConfig;

public class PlayerWrapper {
    public final EventEmitter eventEmitter;
    public final Context context;
    public AnalyticsConfig analyticsConfig;
    public boolean autoPlay;
    public boolean debugMode;
    public boolean castActive;

    public PlayerWrapper(EventEmitter eventEmitter, Context context) {
        this.eventEmitter = eventEmitter;
        this.context = context;
    }

    public void setCastActive(boolean active) {
        castActive = active;
    }
}
