/*
 * Debounced click listener that calls clearSearch on the SettingsFragment passed to its
 * constructor.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class ClearSearchListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public ClearSearchListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.clearSearch();
  }
}
