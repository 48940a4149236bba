/*
 * Value holder for one mutable int count; the no-argument constructor starts it at zero, and
 * equality and hashing depend only on that count.
 */
package app.counter;

public final class DeltaCounter {

    public int count;

    public DeltaCounter(int count) {
        this.count = count;
    }

    public DeltaCounter() {
        this.count = 0;
    }

    public final String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }

    public final boolean equals(Object other) {
        return this == other || other instanceof DeltaCounter && this.count == ((DeltaCounter) other).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

}
