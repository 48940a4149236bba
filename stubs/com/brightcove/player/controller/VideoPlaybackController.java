// Stand-in for the Brightcove player SDK's VideoPlaybackController (the SDK is not served): its event
// handler a notes the events it gets.
package com.brightcove.player.controller;

import com.brightcove.player.event.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlaybackController {
    public final List<Event> handledEvents = new CopyOnWriteArrayList<>();

    public static void a(VideoPlaybackController controller, Event event) {
        controller.handledEvents.add(event);
    }
}
