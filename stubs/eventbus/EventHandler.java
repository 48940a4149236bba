/*
 * Part of the event bus stand-in (see Bus): one @Subscribe method of one listener.
 */
package eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler {
    public final Object target;
    public final Method method;
    public boolean valid = true;

    public EventHandler(Object target, Method method) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
    }

    /**
     * Unlike Otto's, this skips the valid check (Bus.post makes it) and wraps a thrown cause in
     * RuntimeException.
     */
    public void handleEvent(Object event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not dispatch event " + event.getClass() + " to " + method, e.getCause());
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventHandler && ((EventHandler) other).target == target
                && ((EventHandler) other).method.equals(method);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(target) + method.hashCode();
    }
}
