package util;

/** Turns an Android key code into a key value: the code in the upper 32 bits. */
public final class KeyMapping {

    public static long toKey(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }
}
