/*
 * Debounced click listener for the rate-us view that calls openPlayStore on the fragment it holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenPlayStoreListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public OpenPlayStoreListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.openPlayStore();
  }
}
