/*
 * Wraps a short array as a BinaryValue, storing what ArraySupport.copyShorts returns and passing
 * true to the superclass constructor, where the byte variant passes false.
 */
package app.binary;

import app.arrays.ArraySupport;
import app.values.BinaryValue;

public final class ShortArrayValue extends BinaryValue {
    public final short[] data;

    public ShortArrayValue(short[] values) {
        super(true);
        this.data = ArraySupport.copyShorts(values);
    }
}
