/*
 * Checks that CandidateChecks.checkCandidate throws IllegalArgumentException with one fixed
 * message for one, zero and a negative number, and accepts two and seven without throwing.
 */
package util.bigint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;

import org.junit.Test;

public class CandidateChecksTest {

    @Test
    public void rejectsCandidatesBelowTwo() {
        for (BigInteger bad : new BigInteger[]{CandidateChecks.ONE, BigInteger.ZERO, BigInteger.valueOf(-5)}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> CandidateChecks.checkCandidate(bad));
            assertEquals("'candidate' must be non-null and >= 2", e.getMessage());
        }
        // The boundary: two, the smallest accepted value, must not throw.
        CandidateChecks.checkCandidate(CandidateChecks.TWO);
        CandidateChecks.checkCandidate(BigInteger.valueOf(7));
    }
}
