package ui;

/** Two modifiers chained: the outer one first, then the inner one. */
public final class LinkChain implements UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public LinkChain(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public UiModifier then(UiModifier other) {
        return new LinkChain(this, other);
    }

    /** A test on one link of a chain. */
    public interface Predicate {
        boolean test(UiModifier.Link link);
    }
}
