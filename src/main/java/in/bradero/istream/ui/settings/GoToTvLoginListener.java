package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the TV-login text to goToTvLogin.
 */
public final class GoToTvLoginListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public GoToTvLoginListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.goToTvLogin();
  }
}
