/*
 * A lazy sequence of the source's leading elements for which the predicate holds. Each iterator()
 * call builds a new TakeWhileIterator that reads the source and predicate from this object.
 */
package app.collections;

import java.util.Iterator;

import app.functions.UnaryFunction;

public final class TakeWhileSequence<T> implements LazySequence<T> {


    public final LazySequence<T> source;
    public final UnaryFunction<T, Boolean> predicate;

    public TakeWhileSequence(LazySequence<? extends T> source, UnaryFunction<? super T, Boolean> predicate) {
        this.source = (LazySequence<T>) source;
        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new TakeWhileIterator(this);
    }
}
