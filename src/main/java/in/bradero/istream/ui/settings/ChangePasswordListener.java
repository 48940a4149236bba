package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the change-password text to changePassword.
 */
public final class ChangePasswordListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public ChangePasswordListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.changePassword();
  }
}
