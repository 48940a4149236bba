package sql;

/** SQL keywords a clause writer emits. */
public enum Keyword {
    LIMIT,
    OFFSET
}
