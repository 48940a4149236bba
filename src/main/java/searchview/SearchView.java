package searchview;

/**
 * The search screen as its presenter and callbacks hold it (SearchFragment).
 */
public interface SearchView {
}
