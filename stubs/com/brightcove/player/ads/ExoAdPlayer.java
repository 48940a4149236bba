// Stand-in for the Brightcove player SDK's ExoAdPlayer (the SDK is not served): its event handlers g, a,
// c, e, f and b note the events they get, and onBandwidthSample keeps the last bandwidth sample.
package com.brightcove.player.ads;

import com.brightcove.player.event.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoAdPlayer {
    public final List<String> handledEvents = new CopyOnWriteArrayList<>();
    public static volatile long[] lastBandwidthSample;

    private static void handle(ExoAdPlayer player, String handler, Event event) {
        player.handledEvents.add(handler + ":" + (event == null ? null : event.getType()));
    }

    public static void g(ExoAdPlayer player, Event event) {
        handle(player, "g", event);
    }

    public static void a(ExoAdPlayer player, Event event) {
        handle(player, "a", event);
    }

    public static void c(ExoAdPlayer player, Event event) {
        handle(player, "c", event);
    }

    public static void e(ExoAdPlayer player, Event event) {
        handle(player, "e", event);
    }

    public static void f(ExoAdPlayer player, Event event) {
        handle(player, "f", event);
    }

    public static void b(ExoAdPlayer player, Event event) {
        handle(player, "b", event);
    }

    public static void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        lastBandwidthSample = new long[]{elapsedMs, bytesTransferred, bitrateEstimate};
    }
}
