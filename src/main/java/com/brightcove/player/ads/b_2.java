package com.brightcove.player.ads;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

/**
 * Event listener that forwards to one of several {@link ExoAdPlayer} handlers, chosen by {@code c}.
 */
public final class b_2
implements EventListener {
    public final ExoAdPlayer d;
    /**
     * Fixed at construction, so each instance always forwards to the same handler.
     */
    public final int c;

    public b_2(ExoAdPlayer player, int kind) {
        this.c = kind;
        this.d = player;
    }

    @Override
    public final void processEvent(Event event) {
        // Kinds 0 to 4 have their own handlers. Any other value, negatives included, goes to
        // ExoAdPlayer.b, so a new handler needs its own case.
        switch (this.c) {
            case 0: {
                ExoAdPlayer.g(this.d, event);
                break;
            }
            case 1: {
                ExoAdPlayer.a(this.d, event);
                break;
            }
            case 2: {
                ExoAdPlayer.c(this.d, event);
                break;
            }
            case 3: {
                ExoAdPlayer.e(this.d, event);
                break;
            }
            case 4: {
                ExoAdPlayer.f(this.d, event);
                break;
            }
            default: {
                ExoAdPlayer.b(this.d, event);
            }
        }
    }
}
