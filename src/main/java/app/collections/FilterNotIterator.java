/*
 * Filters the parent's source lazily using three states: -1 means not yet looked ahead, 1 means an
 * element is buffered in nextValue, and 0 means the source is exhausted. hasNext and next call
 * computeNext only from -1, so repeated hasNext calls never consume extra source elements. For
 * example, source [1, 2, 3] with predicate x > 1 yields only 1.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.ReadOnlyMarker;

public final class FilterNotIterator implements Iterator, ReadOnlyMarker {
    public final Iterator delegate;
    public int state;
    public Object nextValue;
    public final FilterNotIterable parent;

    // Advances to the next element whose predicate result equals the parent's keepWhen.
    public final void computeNext() {
        Iterator iterator = this.delegate;

        Object obj;
        boolean matches;
        do {
            if (!iterator.hasNext()) {
                // State 0 is final, since computeNext runs only from -1; afterwards hasNext
                // returns false and next throws.
                this.state = 0;
                return;
            }

            obj = iterator.next();

            // Unboxing throws NullPointerException if the predicate returns null.
            matches = (Boolean) this.parent.predicate.invoke(obj);
        } while (matches != this.parent.keepWhen);

        this.nextValue = obj;
        this.state = 1;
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
            // Clearing nextValue releases the returned element, and going back to -1 makes the
            // next call look ahead again.
            this.nextValue = null;
            this.state = -1;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public FilterNotIterator(FilterNotIterable parent) {
        this.parent = parent;
        this.delegate = this.parent.source.iterator();
        this.state = -1;
    }
}
