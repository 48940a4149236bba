/*
 * substr function over one query attribute, typed by that attribute's value class. Its arguments
 * are the source, a fixed start of 1 and the given length; for example, length 3 gives (source, 1,
 * 3).
 */
package app.query.function;

import app.meta.QueryAttribute;
import app.query.ValueExpression;

public final class SubstrFunction<V> extends BaseFunction<V> {
    public final ValueExpression<V> source;
    public final int startIndex;
    public final int length;

    public SubstrFunction(QueryAttribute source, int length) {
        // getValueClass is called before any field is set, so a null source throws
        // NullPointerException here.
        super(source.getValueClass(), "substr");
        this.source = source;
        this.startIndex = 1;
        this.length = length;
    }

    @Override
    public final Object[] getArguments() {
        return new Object[]{this.source, this.startIndex, this.length};
    }
}
