/*
 * A shared, stateless iterator that is always empty: hasNext returns false and next always throws
 * NoSuchElementException.
 */
package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator of an empty sequence. */
public final class NoElementsIterator implements Iterator<Object> {
    public static final NoElementsIterator INSTANCE = new NoElementsIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
