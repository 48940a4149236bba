/*
 * Checks that both key value classes copy their input array at construction. It also checks their
 * private flag: the byte array value reports public and the short array value reports private.
 */
package app.binary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyValuesTest {

    @Test
    public void holdDefensiveCopies() {
        byte[] bytes = {1, 2, 3};
        ByteArrayValue publicKey = new ByteArrayValue(bytes);
        // The caller's array is changed after construction; the stored data must still hold the
        // original values.
        bytes[0] = 9;
        assertArrayEquals(new byte[]{1, 2, 3}, publicKey.data);
        assertNotSame(bytes, publicKey.data);
        assertFalse(publicKey.isPrivate());

        short[] shorts = {4, 5};
        ShortArrayValue privateKey = new ShortArrayValue(shorts);
        shorts[1] = 0;
        assertArrayEquals(new short[]{4, 5}, privateKey.data);
        assertTrue(privateKey.isPrivate());
    }
}
