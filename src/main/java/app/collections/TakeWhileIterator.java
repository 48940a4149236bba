/*
 * Walks the parent sequence's source and yields elements while the parent's predicate holds. state
 * caches one element of lookahead: -1 means not yet computed, 1 means nextValue holds an accepted
 * element, and 0 means finished. Both hasNext and next compute only when state is -1, so the
 * predicate runs once per element however often hasNext is called first.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.ReadOnlyMarker;

public final class TakeWhileIterator implements Iterator, ReadOnlyMarker {
    public final Iterator delegate;
    public int state;
    public Object nextValue;
    public final TakeWhileSequence parent;

    // Looks at a single element only: the first element that fails the predicate ends the iteration.
    public final void computeNext() {
        Iterator iterator = this.delegate;
        if (iterator.hasNext()) {
            Object obj = iterator.next();
            if ((Boolean) this.parent.predicate.invoke(obj)) {
                this.state = 1;
                this.nextValue = obj;
                return;
            }
        }
        // This line is reached when the source is exhausted or an element fails; that failing
        // element is already consumed. Nothing resets state 0, so the iterator stays finished even
        // if the source has more.
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.computeNext();
        }

        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.computeNext();
        }

        if (this.state == 0) {
            throw new NoSuchElementException();
        } else {
            Object result = this.nextValue;
            // Clearing nextValue drops the held reference, and -1 makes the next call pull a fresh
            // element.
            this.nextValue = null;
            this.state = -1;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public TakeWhileIterator(TakeWhileSequence parent) {
        this.parent = parent;
        this.delegate = this.parent.source.iterator();
        this.state = -1;
    }
}
