/*
 * Debounced click listener for the TV login view that calls goToTvLogin on the fragment it holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class GoToTvLoginListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public GoToTvLoginListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.goToTvLogin();
  }
}
