package registerview;

/** The register screen as its presenter holds it; callers cast it back to RegisterActivity. */
public interface RegisterView {
}
