package app.query;

/** Operators of a query condition. */
public enum ComparisonOperator {
    EQUAL
}
