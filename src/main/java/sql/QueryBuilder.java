package sql;

/** Builds SQL text: keywords and values, each followed by a space. */
public class QueryBuilder {
    private final StringBuilder sql = new StringBuilder();

    public QueryBuilder keyword(Keyword keyword) {
        sql.append(keyword.name()).append(' ');
        return this;
    }

    /** Appends a value as text; literal says it is written in place, not as a parameter. */
    public QueryBuilder value(Object value, boolean literal) {
        sql.append(value).append(' ');
        return this;
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
