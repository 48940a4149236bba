/*
 * Debounced click listener for the support view that calls openEmailIntent on the fragment it
 * holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenEmailListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public OpenEmailListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.openEmailIntent();
  }
}
