package app.collections;

import kotlin.sequences.Sequence;

/** A lazily iterated sequence: Kotlin's Sequence under the tree's name. */
public interface LazySequence<T> extends Sequence<T> {
}
