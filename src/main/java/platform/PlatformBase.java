package platform;

import kotlin.random.Random;

/**
 * Platform hooks, overridden per JDK level (ThrowableSuppressor, SessionFactory). The base adds no
 * suppressed exception and makes a thread-local random.
 */
public class PlatformBase {

    public void addSuppressed(Throwable cause, Throwable exception) {
    }

    public Random create() {
        return new PlatformThreadLocalRandom();
    }
}
