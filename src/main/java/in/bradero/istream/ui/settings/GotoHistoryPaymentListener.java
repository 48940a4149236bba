/*
 * Debounced click listener for the payment history view that calls gotoHistoryPayment on the
 * fragment it holds.
 */
package in.bradero.istream.ui.settings;

import butterknife.internal.DebouncingOnClickListener;

public final class GotoHistoryPaymentListener extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public GotoHistoryPaymentListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View v) {
    fragment.gotoHistoryPayment();
  }
}
