/*
 * Reports a failed payment history load to the fragment behind the presenter. It hides the
 * progress bar, shows a short "Error loading data" toast and hides the empty-state text. It does
 * nothing once the presenter's view has been cleared.
 */
package in.bradero.istream.ui.payment_history;

import android.widget.Toast;

public final class PaymentHistoryErrorCallback implements PaymentHistoryRepository.Callback {
    public final PaymentHistoryFragmentPresenter presenter;


    public PaymentHistoryErrorCallback(PaymentHistoryFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public final void showError() {

        if (presenter.view != null) {
            PaymentHistoryFragment fragment = (PaymentHistoryFragment) presenter.view;

            fragment.requireActivity().runOnUiThread(new ToggleVisibilityTask(fragment, false, 1));

            Toast.makeText(((PaymentHistoryFragment) presenter.view).getContext(), "Error loading data", Toast.LENGTH_SHORT)
                    .show();

            fragment.requireActivity().runOnUiThread(new ToggleVisibilityTask(fragment, false, 0));
        }


    }

}
