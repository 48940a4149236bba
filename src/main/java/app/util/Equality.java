/*
 * Compares two possibly null objects; two nulls count as equal.
 */
package app.util;

import java.util.Objects;

/** Null-safe equality. */
public final class Equality {

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
