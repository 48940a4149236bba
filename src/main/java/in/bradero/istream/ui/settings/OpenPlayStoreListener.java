package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the rate-us text to openPlayStore.
 */
public final class OpenPlayStoreListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public OpenPlayStoreListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.openPlayStore();
  }
}
