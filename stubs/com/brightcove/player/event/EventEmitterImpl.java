// Stand-in for the Brightcove player SDK's event emitter (the SDK is not served): delivers each emitted
// event at once to the listeners of its type, in the order they were added; a once listener is dropped
// after its first event.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<EventListener> onceListeners = new ArrayList<>();

    @Override
    public void on(String type, EventListener listener) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    @Override
    public void once(String type, EventListener listener) {
        onceListeners.add(listener);
        on(type, listener);
    }

    @Override
    public void emit(String type) {
        emit(type, null);
    }

    @Override
    public void emit(String type, Map<String, Object> properties) {
        List<EventListener> registered = listeners.get(type);
        if (registered == null) {
            return;
        }
        Event event = new Event(type, properties);
        for (EventListener listener : new ArrayList<>(registered)) {
            if (onceListeners.remove(listener)) {
                registered.remove(listener);
            }
            listener.processEvent(event);
        }
    }
}
