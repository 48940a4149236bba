package tabs;

/**
 * The home tabs screen as its presenter and callbacks hold it (HomeTabsFragment).
 */
public interface HomeTabsView {
}
