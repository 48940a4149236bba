package app.query;

/** An expression of a query that has a value type. */
public interface ValueExpression<X> {

    int getKind();

    ValueExpression<X> getInner();

    String getName();

    Class<X> getValueClass();
}
