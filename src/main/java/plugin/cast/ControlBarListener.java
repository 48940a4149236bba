package plugin.cast;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

/**
 * Mode 0 marks the control bar as created; any other mode turns on cast mode in the player wrapper.
 */
public final class ControlBarListener implements EventListener  {
    public final CastComponent owner;
    public final int mode;

    public ControlBarListener(CastComponent owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Mode 1 is registered when remote playback starts before the control bar exists, so
     * setCastActive waits for that bar.
     */
    @Override
    public final void processEvent(Event event) {
        switch (mode) {
            case 0:
                owner.controlBarReady = true;
                break;
            default:
                owner.playerWrapper.setCastActive(true);
        }
    }
}
