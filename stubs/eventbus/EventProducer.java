/*
 * Part of the event bus stand-in (see Bus): a listener's method that produces an event.
 */
package eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventProducer {
    public final Object target;
    public final Method method;
    public boolean valid = true;

    public EventProducer(Object target, Method method) {
        this.target = target;
        this.method = method;
    }

    public Object produceEvent() {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
