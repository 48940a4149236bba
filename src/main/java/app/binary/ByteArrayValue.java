/*
 * Wraps a byte array as a BinaryValue, storing what ArraySupport.copyBytes returns and passing
 * false to the superclass constructor.
 */
package app.binary;

import app.arrays.ArraySupport;
import app.values.BinaryValue;

public final class ByteArrayValue extends BinaryValue {
    public final byte[] data;

    public ByteArrayValue(byte[] values) {
        super(false);
        this.data = ArraySupport.copyBytes(values);
    }
}
