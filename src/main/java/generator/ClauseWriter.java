package generator;

/** Writes one clause of a query to an output. */
public interface ClauseWriter {

    void write(Output output, Object element);
}
