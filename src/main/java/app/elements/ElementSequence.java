package app.elements;

import app.collections.LazySequence;

/** A sequence of elements; IterableWrapper views one as an Iterable. */
public interface ElementSequence<T> extends LazySequence<T> {
}
