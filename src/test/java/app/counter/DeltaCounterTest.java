/*
 * Checks that DeltaCounter acts as a value holder: the constructor stores the count, toString
 * shows it, and equals and hashCode follow the count, so a later change to one instance breaks
 * equality.
 */
package app.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DeltaCounterTest {

    @Test
    public void countsWithValueEquality() {
        DeltaCounter a = new DeltaCounter(5);
        assertEquals(5, a.count);
        assertEquals("DeltaCounter(count=5)", a.toString());
        DeltaCounter b = new DeltaCounter();
        b.count = 5;
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        a.count++;
        assertNotEquals(a, b);
    }
}
