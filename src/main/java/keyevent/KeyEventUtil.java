/*
 * Static helpers turn an Android KeyEvent into a key code or action number and round doubles or
 * floats to int; the padding methods fill a byte array's tail with one repeated byte and count
 * such a run.
 */
package keyevent;

import android.view.KeyEvent;

import crypto.PaddingScheme;

import java.security.SecureRandom;

import util.KeyMapping;

public class KeyEventUtil implements PaddingScheme {

    public static KeyEventUtil instance;

    // Fills from the offset with the complement of the last data bit.
    @Override
    public int addPadding(int i, byte[] data) {
        boolean lastBitSet;
        // With length 8 and offset 5 where data[4] is 3, the low bit is set, so bytes 5 to 7
        // become 0 and 3 is returned; at offset 0 the last byte of the array is tested instead.
        int length = data.length - i;
        if (i > 0) {
            lastBitSet = (data[i - 1] & 1) != 0;
        } else {
            lastBitSet = (data[data.length - 1] & 1) != 0;
        }
        byte b = (byte) (lastBitSet ? 0 : 255);
        while (i < data.length) {
            data[i] = b;
            i++;
        }
        return length;
    }

    // Counts the trailing bytes equal to the final byte.
    @Override
    public int padCount(byte[] data) {
        byte b = data[data.length - 1];
        int length = data.length - 1;
        // For {1, 2, 0, 0, 0} b is 0 and length stops at 2, so 3 is returned; an array of one
        // repeated byte returns its full length.
        while (length > 0 && data[length - 1] == b) {
            length--;
        }
        return data.length - length;
    }

    @Override
    public void init(SecureRandom secureRandom) {
        // Nothing to initialise.
    }

    public static final long toKeyCode(KeyEvent keyEvent) {
        return KeyMapping.toKey(keyEvent.getKeyCode());
    }

    public static final int toActionType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action != KeyEvent.ACTION_DOWN) {
            return action != KeyEvent.ACTION_UP ? 0 : 1;
        }
        return 2;
    }

    public static final int roundDoubleToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        }
        if (value < -2.147483648E9d) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    public static final int roundFloatToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
