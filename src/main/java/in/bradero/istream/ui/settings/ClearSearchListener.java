package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the clear-search text to clearSearch.
 */
public final class ClearSearchListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public ClearSearchListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.clearSearch();
  }
}
