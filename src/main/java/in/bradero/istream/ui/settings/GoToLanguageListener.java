/*
 * Debounced click listener for the language view that calls goToLanguageScreen on the fragment it
 * holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class GoToLanguageListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public GoToLanguageListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.goToLanguageScreen();
  }
}
