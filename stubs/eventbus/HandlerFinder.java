/*
 * Part of the event bus stand-in (see Bus): finds a listener's @Subscribe methods. The app
 * declares no producer methods, so none are found.
 */
package eventbus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HandlerFinder {
    public Map<Class<?>, EventProducer> findAllProducers(Object listener) {
        return new HashMap<>();
    }

    public Map<Class<?>, Set<EventHandler>> findAllSubscribers(Object listener) {
        Map<Class<?>, Set<EventHandler>> handlers = new HashMap<>();
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                Class<?> type = method.getParameterTypes()[0];
                Set<EventHandler> set = handlers.get(type);
                if (set == null) {
                    set = new HashSet<>();
                    handlers.put(type, set);
                }
                set.add(new EventHandler(listener, method));
            }
        }
        return handlers;
    }
}
