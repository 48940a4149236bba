// Stand-in for the Brightcove player SDK's RegisteringEventEmitter (the SDK is not served): its event
// handler a passes the event on to the listeners registered with it.
package com.brightcove.player.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegisteringEventEmitter {
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static void a(RegisteringEventEmitter emitter, Event event) {
        for (EventListener listener : emitter.listeners) {
            listener.processEvent(event);
        }
    }
}
