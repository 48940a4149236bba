package platform;

import sessionimpl.SessionImpl;
import sessions.Session2;

/**
 * Platform hooks, overridden per JDK level (ThrowableSuppressor, SessionFactory). The base adds no
 * suppressed exception and makes a thread-local random.
 */
public class PlatformBase {

    public void addSuppressed(Throwable cause, Throwable exception) {
    }

    public Session2 create() {
        return new SessionImpl();
    }
}
