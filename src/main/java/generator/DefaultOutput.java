package generator;

import sql.QueryBuilder;

/** The usual Output: a query builder. */
public class DefaultOutput implements Output {
    public final QueryBuilder builder;

    public DefaultOutput(QueryBuilder builder) {
        this.builder = builder;
    }
}
