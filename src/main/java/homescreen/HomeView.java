package homescreen;

/**
 * The home screen as its presenter and callbacks hold it (HomeFragment).
 */
public interface HomeView {
}
