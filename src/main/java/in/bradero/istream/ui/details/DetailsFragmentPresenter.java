/*
 * Loads video details for DetailsFragment and holds what its payment callbacks use: the
 * repository's ApiService, a Context and the BillingGateway session. loadDetails shows the
 * progress bar and enqueues fetchDetails with a DetailsLoadCallback, which reaches this presenter
 * through a PresenterCallback. The view is cleared on ON_DESTROY, so every callback must check it
 * for null.
 */
package in.bradero.istream.ui.details;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import data.ApiService;
import data.BillingGateway;
import detailsview.DetailsView;

public class DetailsFragmentPresenter implements LifecycleObserver {

    public DetailsView view;

    // API
    public final PaymentRepository paymentRepository;
    public final Context context;
    public final BillingGateway session;

    public void loadDetails(String videoId, String playlistId) {
    if (this.view != null) {
        ((DetailsFragment) this.view).setLoading(true);
    }
    PresenterCallback callback = new PresenterCallback();

    ApiService api = this.paymentRepository.api;

    // A new PresenterCallback is made for each request; it only carries the outer presenter.
    api.fetchDetails(videoId, playlistId, 2).enqueue(new DetailsLoadCallback(callback));
  }

    public DetailsFragmentPresenter(Context context, DetailsFragment view, PaymentRepository paymentRepository, BillingGateway session) {
        this.view = view;
        this.paymentRepository = paymentRepository;
        this.context = context;
        this.session = session;
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Requests still in flight then finish without touching the destroyed fragment.
        view = null;
    }

    // Details request callback; the response handler reaches this presenter through it
    public class PresenterCallback implements PaymentRepository.DetailsCallback {
        public final DetailsFragmentPresenter presenter = DetailsFragmentPresenter.this;
    }

}
