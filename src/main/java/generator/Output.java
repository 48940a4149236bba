package generator;

/** Where a clause writer writes its SQL. */
public interface Output {
}
