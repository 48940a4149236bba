/*
 * Debounced click listener for the about view that calls openAboutUs on the fragment it holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenAboutUsListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public OpenAboutUsListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.openAboutUs();
  }
}
