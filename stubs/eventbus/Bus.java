/*
 * An Otto-style event bus (Otto keeps the members the app reads package-private): a small bus
 * with those members public. It finds @Subscribe methods and delivers posted events to them.
 */
package eventbus;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Bus {
    public final ThreadEnforcer enforcer;
    public final HandlerFinder handlerFinder = new HandlerFinder();
    public final ConcurrentHashMap<Class<?>, EventProducer> producersByType = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Class<?>, Set<EventHandler>> handlersByType = new ConcurrentHashMap<>();

    /** Kind 0 keeps every call on the main thread; any other kind allows any thread. */
    public Bus(int enforcerKind) {
        enforcer = enforcerKind == 0 ? ThreadEnforcer.MAIN : ThreadEnforcer.ANY;
    }

    public void post(Object event) {
        enforcer.enforce(this);
        Set<EventHandler> handlers = handlersByType.get(event.getClass());
        if (handlers != null) {
            for (EventHandler handler : handlers) {
                if (handler.valid) {
                    handler.handleEvent(event);
                }
            }
        }
    }

    public static void dispatchProducerResultToHandler(EventHandler handler, EventProducer producer) {
        Object event = producer.produceEvent();
        if (event != null) {
            handler.handleEvent(event);
        }
    }
}
