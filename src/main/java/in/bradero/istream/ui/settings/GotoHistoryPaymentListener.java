package in.bradero.istream.ui.settings;

import binding.ViewClickListener;

/**
 * Forwards a click on the payment-history row to gotoHistoryPayment.
 */
public final class GotoHistoryPaymentListener extends ViewClickListener {
  public final SettingsFragment fragment;

  public GotoHistoryPaymentListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onViewClicked() {
    fragment.gotoHistoryPayment();
  }
}
