/*
 * Checks SessionFactory's two helpers. create() returns a fresh PlatformThreadLocalRandom on each
 * call, and nextInt(10) stays within 0 to 9. addSuppressed attaches one throwable to another.
 * Passing the same exception twice throws IllegalArgumentException, as Throwable.addSuppressed
 * does for self-suppression.
 */
package app.session;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import platform.PlatformThreadLocalRandom;

public class SessionFactoryTest {

    @Test
    public void createsPlatformRandomAndAddsSuppressed() {
        SessionFactory factory = new SessionFactory();
        assertTrue(factory.create() instanceof PlatformThreadLocalRandom);
        assertNotSame(factory.create(), factory.create());
        int n = factory.create().nextInt(10);
        assertTrue(n >= 0 && n < 10);

        Exception a = new Exception("a");
        Exception b = new Exception("b");
        factory.addSuppressed(a, b);
        assertSame(b, a.getSuppressed()[0]);
        assertThrows(IllegalArgumentException.class, () -> factory.addSuppressed(a, a));
    }
}
