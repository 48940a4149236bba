package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the logout text to logoutUser.
 */
public final class LogoutListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public LogoutListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.logoutUser();
  }
}
