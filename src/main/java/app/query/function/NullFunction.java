/*
 * Function with a null value type, a null name and no arguments, so getName and getValueClass both
 * return null.
 */
package app.query.function;

public final class NullFunction<E> extends BaseFunction<E> {
    @Override
    public final Object[] getArguments() {
        return new Object[0];
    }

    protected NullFunction() {
        super(null, null);
    }
}
