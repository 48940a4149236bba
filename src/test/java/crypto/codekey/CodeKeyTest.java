/*
 * Checks that both key holders keep the arrays they were given by reference, storing them
 * unchanged under their fields with no copy.
 */
package crypto.codekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.bouncycastle.pqc.crypto.rainbow.Layer;
import org.junit.Test;

public class CodeKeyTest {

    @Test
    public void holdKeyPartsByReference() {
        short[][] x = {{1}};
        short[][] y = {{2}};
        short[] v = {3};
        CodeKeyParams params = new CodeKeyParams(7, x, y, v);
        assertEquals(7, params.dimension);
        assertSame(x, params.matrixX);
        assertSame(y, params.matrixY);
        // Changing the caller's array after construction shows through the field, which proves the
        // array was not copied.
        v[0] = 4;
        assertEquals(4, params.vector[0]);

        short[][] a = {{1}};
        short[] b = {2};
        short[][] c = {{3}};
        short[] d = {4};
        int[] vi = {5};
        // An empty layer array is still kept by identity, not swapped for a new one.
        Layer[] layers = new Layer[0];
        CodeKeySpec spec = new CodeKeySpec(a, b, c, d, vi, layers);
        assertSame(a, spec.goppaMatrix);
        assertSame(b, spec.permutation);
        assertSame(c, spec.secondMatrix);
        assertSame(d, spec.diagonal);
        assertSame(vi, spec.indices);
        assertSame(layers, spec.subKeys);
    }
}
