package app.values;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** A key parameter holding raw values: BouncyCastle's AsymmetricKeyParameter under the tree's name. */
public abstract class BinaryValue extends AsymmetricKeyParameter {

    public BinaryValue(boolean privateKey) {
        super(privateKey);
    }
}
