package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the support text to openEmailIntent.
 */
public final class OpenEmailListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public OpenEmailListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.openEmailIntent();
  }
}
