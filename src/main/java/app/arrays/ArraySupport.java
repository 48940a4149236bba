package app.arrays;

import org.bouncycastle.util.Arrays;

/** Defensive array copies, through BouncyCastle's Arrays.clone (null stays null). */
public final class ArraySupport {

    public static byte[] copyBytes(byte[] values) {
        return Arrays.clone(values);
    }

    public static short[] copyShorts(short[] values) {
        return Arrays.clone(values);
    }
}
