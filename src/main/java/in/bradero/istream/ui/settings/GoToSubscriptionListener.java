package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the subscription card to goToSubscription.
 */
public final class GoToSubscriptionListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public GoToSubscriptionListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.goToSubscription();
  }
}
