/*
 * Routes each incoming event to one static handler on ExoAdPlayer, passing the player given at
 * construction along with the event. Both fields are final, so an instance always routes to the
 * same handler.
 */
package com.brightcove.player.ads;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

/**
 * Event listener that forwards to one of several {@link ExoAdPlayer} handlers, chosen by {@code kind}.
 */
public final class AdEventForwarder
implements EventListener {
    public final ExoAdPlayer player;
    public final int kind;

    public AdEventForwarder(ExoAdPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void processEvent(Event event) {
        // Kinds 0 to 4 map to g, a, c, e and f in that order, so kind 3 calls
        // ExoAdPlayer.e(player, event). Negative or larger values all reach b.
        switch (this.kind) {
            case 0: {
                ExoAdPlayer.g(this.player, event);
                break;
            }
            case 1: {
                ExoAdPlayer.a(this.player, event);
                break;
            }
            case 2: {
                ExoAdPlayer.c(this.player, event);
                break;
            }
            case 3: {
                ExoAdPlayer.e(this.player, event);
                break;
            }
            case 4: {
                ExoAdPlayer.f(this.player, event);
                break;
            }
            default: {
                ExoAdPlayer.b(this.player, event);
            }
        }
    }
}
