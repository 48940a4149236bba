package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the about-us text to openAboutUs.
 */
public final class OpenAboutUsListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public OpenAboutUsListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.openAboutUs();
  }
}
