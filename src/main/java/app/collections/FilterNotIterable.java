/*
 * Lazy sequence that keeps only the elements for which the predicate returns false, because
 * keepWhen is fixed at false. Nothing is tested until a FilterNotIterator from iterator() is
 * consumed.
 */
package app.collections;

import java.util.Iterator;

import app.functions.UnaryFunction;

public final class FilterNotIterable<T> implements LazySequence<T> {

    public final LazySequence<T> source;
    public final boolean keepWhen;
    public final UnaryFunction<T, Boolean> predicate;

    public FilterNotIterable(LazySequence source, UnaryFunction predicate) {
        this.source = source;
        this.keepWhen = false;
        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilterNotIterator(this);
    }
}
