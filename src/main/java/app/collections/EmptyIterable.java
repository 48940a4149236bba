/*
 * Shared sequence with no elements: iterating yields NoElementsIterator.INSTANCE, and skipping any
 * count, even zero or a negative one, returns the same singleton.
 */
package app.collections;

import java.util.Iterator;

import app.iterators.NoElementsIterator;

public final class EmptyIterable implements LazySequence, SkippableSequence {
    public static final EmptyIterable INSTANCE;

    @Override
    public final LazySequence skip(int count) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }

    static {
        EmptyIterable instance = new EmptyIterable();
        INSTANCE = instance;
    }
}
