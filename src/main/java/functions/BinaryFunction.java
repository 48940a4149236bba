package functions;

import kotlin.jvm.functions.Function2;

/** A two-argument function: Kotlin's Function2 under the tree's name. */
public interface BinaryFunction<A, B, R> extends Function2<A, B, R> {
}
