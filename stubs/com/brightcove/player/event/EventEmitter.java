// Stand-in for the Brightcove player SDK's EventEmitter (the SDK is not served).
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    void on(String type, EventListener listener);

    void once(String type, EventListener listener);

    void emit(String type);

    void emit(String type, Map<String, Object> properties);
}
