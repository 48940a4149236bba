/*
 * sum function over one query attribute; its result type is the attribute's value class and the
 * attribute is its only argument.
 */
package app.query.function;

import app.meta.QueryAttribute;
import app.query.ValueExpression;

public final class SumFunction<V> extends BaseFunction<V> {
    public final ValueExpression<V> source;

    @Override
    public final Object[] getArguments() {
        return new Object[]{this.source};
    }

    public SumFunction(QueryAttribute source) {
        // A null source throws NullPointerException here when its value class is read.
        super(source.getValueClass(), "sum");
        this.source = source;
    }
}
