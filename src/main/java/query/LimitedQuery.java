package query;

/** A query with an optional row limit and offset. */
public interface LimitedQuery {

    Integer getLimit();

    Integer getOffset();
}
