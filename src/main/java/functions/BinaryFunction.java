package functions;

import kotlin.jvm.functions.Function2;

/** A two-argument function, as a Kotlin Function2. */
public interface BinaryFunction<A, B, R> extends Function2<A, B, R> {
}
