package app.context;

/** The context a Visitor runs in. */
public interface ExecutionContext {
}
