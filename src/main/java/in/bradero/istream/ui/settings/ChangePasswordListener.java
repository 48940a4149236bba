/*
 * Forwards clicks on the change-password view to changePassword on the fragment, after
 * ButterKnife's debouncing base class filters them.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class ChangePasswordListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public ChangePasswordListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.changePassword();
  }
}
