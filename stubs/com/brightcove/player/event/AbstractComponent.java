// Stand-in for the Brightcove player SDK's AbstractComponent (the SDK is not served): a player plugin
// bound to the player's event emitter.
package com.brightcove.player.event;

public abstract class AbstractComponent {
    public final EventEmitter eventEmitter;
    public final Class<?> componentClass;

    public AbstractComponent(EventEmitter eventEmitter, Class<?> componentClass) {
        this.eventEmitter = eventEmitter;
        this.componentClass = componentClass;
    }

    public void addListener(String type, EventListener listener) {
        eventEmitter.on(type, listener);
    }
}
