package app.meta;

import app.query.ValueExpression;

/** An attribute (column) of a queried type. */
public interface QueryAttribute<V> extends ValueExpression<V>, ConditionOperand {
}
