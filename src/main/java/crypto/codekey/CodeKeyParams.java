/*
 * Immutable-reference carrier for a dimension and three short arrays, exposed as a KeySpec; the
 * arrays are stored exactly as passed.
 */
package crypto.codekey;

import java.security.spec.KeySpec;

public final class CodeKeyParams implements KeySpec {

    public final int dimension;
    public final short[][] matrixX;
    public final short[][] matrixY;
    public final short[] vector;

    public CodeKeyParams(int dimension, short[][] matrixX, short[][] matrixY, short[] vector) {
        this.dimension = dimension;
        this.matrixX = matrixX;
        this.matrixY = matrixY;
        this.vector = vector;
    }

}
