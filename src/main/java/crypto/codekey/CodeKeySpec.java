/*
 * KeySpec that holds two short matrices, two short vectors, an int index array and an array of
 * Bouncy Castle Rainbow Layer objects as public final fields.
 */
package crypto.codekey;

import org.bouncycastle.pqc.crypto.rainbow.Layer;

import java.security.spec.KeySpec;

public final class CodeKeySpec implements KeySpec {

    public final short[][] goppaMatrix;
    public final short[] permutation;
    public final short[][] secondMatrix;
    public final short[] diagonal;
    public final int[] indices;
    public final Layer[] subKeys;

    /**
     * Stores each argument by reference with no checks, so null arguments are kept as null and
     * later changes to the caller's arrays show through these fields.
     */
    public CodeKeySpec(
            short[][] goppaMatrix,
            short[] permutation,
            short[][] secondMatrix,
            short[] diagonal,
            int[] indices,
            Layer[] subKeys) {

        this.goppaMatrix = goppaMatrix;
        this.permutation = permutation;
        this.secondMatrix = secondMatrix;
        this.diagonal = diagonal;
        this.indices = indices;
        this.subKeys = subKeys;
    }

}
