/*
 * Shared BigInteger constants and an argument check that rejects any candidate below 2.
 */
package util.bigint;

import java.math.BigInteger;

public abstract class CandidateChecks {
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public static final BigInteger TWO = BigInteger.valueOf(2);

    static {
        BigInteger.valueOf(3);
    }

    public static void checkCandidate(BigInteger bigInteger) {
        // Values below 1 fail the sign test, and 1 has bit length 1, so 2 is the smallest accepted
        // value.
        if (bigInteger.signum() < 1 || bigInteger.bitLength() < 2) {
            throw new IllegalArgumentException("'candidate' must be non-null and >= 2");
        }
    }
}
