package app.collections;

/** A sequence that can drop its first elements cheaply. */
public interface SkippableSequence {

    LazySequence skip(int count);
}
