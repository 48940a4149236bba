package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function: Kotlin's Function1 under the tree's name (keyevent's functions.UnaryFunction
 * and handlers.KeyFallbackHandler are this same type).
 */
public interface UnaryFunction<P, R> extends Function1<P, R> {
}
