/*
 * Same shape as NullFunction: null type, null name, no arguments. Since equals checks fields and
 * not class, an unaliased instance equals an unaliased NullFunction.
 */
package app.query.function;

public final class NullTypedFunction<T> extends BaseFunction<T> {
    @Override
    public final Object[] getArguments() {
        return new Object[0];
    }

    protected NullTypedFunction() {
        super(null, null);
    }
}
