/*
 * Drives the payment history load from the fragment's lifecycle. On ON_CREATE it shows the
 * progress bar, hides the empty-state text and enqueues the fetch with a PaymentHistoryCallback
 * that wraps a PaymentHistoryErrorCallback. On ON_DESTROY it clears view, which both callbacks
 * check before touching the fragment.
 */
package in.bradero.istream.ui.payment_history;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import paymenthistoryview.PaymentHistoryView;

public class PaymentHistoryFragmentPresenter implements LifecycleObserver {

    public PaymentHistoryView view;
    public final PaymentHistoryRepository repository;

    public PaymentHistoryFragmentPresenter(PaymentHistoryFragment fragment, PaymentHistoryRepository repository) {
        this.view = fragment;
        this.repository = repository;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (view != null) {
            PaymentHistoryFragment fragment = (PaymentHistoryFragment) view;

            // Both toggles are posted to the UI thread in this order: first the progress bar is
            // made visible, then the empty-state text is hidden.
            fragment.requireActivity().runOnUiThread(new ToggleVisibilityTask(fragment, true, 1));

            fragment.requireActivity().runOnUiThread(new ToggleVisibilityTask(fragment, false, 0));
        }


        PaymentHistoryErrorCallback callback = new PaymentHistoryErrorCallback(this);
        repository.api
                .fetchPaymentHistory("AAA")
                .enqueue(new PaymentHistoryCallback(callback));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        this.view = null;
    }


}
