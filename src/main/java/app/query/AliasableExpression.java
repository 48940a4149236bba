package app.query;

/** A named query expression that can carry an alias and be compared with a value or expression. */
public abstract class AliasableExpression<V> implements ValueExpression<V> {

    public abstract Comparison eq(Object value);

    public abstract Comparison equalTo(ValueExpression right);

    public abstract AliasableExpression setAlias(String alias);

    public abstract String getAlias();

    @Override
    public ValueExpression<V> getInner() {
        return null;
    }

    /** An EQUAL condition of this expression and a plain value. */
    public Comparison equalToValue(Object value) {
        return new Comparison<>(this, ComparisonOperator.EQUAL, value);
    }

    /** A condition: left operator right. */
    public static final class Comparison<L, R> {
        public final AliasableExpression<L> left;
        public final ComparisonOperator operator;
        public final R right;

        public Comparison(AliasableExpression<L> left, ComparisonOperator operator, R right) {
            this.left = left;
            this.operator = operator;
            this.right = right;
        }
    }
}
