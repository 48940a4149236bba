package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the language row to goToLanguageScreen.
 */
public final class GoToLanguageListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public GoToLanguageListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.goToLanguageScreen();
  }
}
