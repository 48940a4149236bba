package settings;

/**
 * The settings screen as its presenter holds it. Nothing is called through it: users cast to
 * SettingsFragment.
 */
public interface SettingsView {
}
