/*
 * Debounced click listener for the subscription card that calls goToSubscription on the fragment
 * it holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class GoToSubscriptionListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public GoToSubscriptionListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.goToSubscription();
  }
}
