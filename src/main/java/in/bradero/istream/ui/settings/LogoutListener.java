/*
 * Debounced click listener for the logout view that calls logoutUser on the fragment it holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class LogoutListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public LogoutListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.logoutUser();
  }
}
