package crypto;

import java.security.SecureRandom;

/** A block padding: fills a block from an offset and counts the padding of a padded block. */
public interface PaddingScheme {

    /** Pads data from offset to its end; returns the number of bytes added. */
    int addPadding(int offset, byte[] data);

    /** Returns the number of padding bytes at the end of data. */
    int padCount(byte[] data);

    void init(SecureRandom random);
}
