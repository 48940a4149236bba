/*
 * Shows a video's details in a vertical RecyclerView and starts its payment flows. onCreate reads
 * the VIDEO_ID and optional PLAYLIST_ID arguments and adds the fragment's producer and subscriber
 * methods to the event bus maps. onDestroy removes them again, so the two calls must pair up on
 * the same bus. onCreateView builds the view once: it attaches the presenter as a lifecycle
 * observer, creates the model and DetailsAdapter, starts the first loadDetails and sets up the
 * Stripe PaymentSheet. eventBus and presenter are read without null checks, so they must be
 * assigned before onCreate.
 */
package in.bradero.istream.ui.details;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;

import in.bradero.istream.R;
import in.bradero.istream.models.DetailsModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import base.BaseFragment;
import detailsview.DetailsView;
import detailsview.PaymentOptionListener;
import detailsview.PaymentSheetCallback;
import eventbus.Bus;
import eventbus.EventHandler;
import eventbus.EventProducer;
import eventbus.HandlerFinder;
import eventbus.Subscribe;
import events.PaymentEvent;
import events.PlaybackEvent;

public class DetailsFragment extends BaseFragment implements DetailsView {

    // UI elements
    @BindView(R.id.verticalRecycler)
    RecyclerView verticalRecycler;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    // Event bus coupling
    public Bus eventBus;

    // Presenter
    public DetailsFragmentPresenter presenter;

    // Model & Adapter
    public DetailsModel model;
    public DetailsAdapter adapter;

    // Misc
    public View rootView;
    /**
     * playlistId starts as "" when PLAYLIST_ID is absent, and onCreateView passes length() > 0 to
     * the adapter as its playlist flag.
     */
    public String videoId, playlistId;
    /**
     * Created in onCreateView; StripePaymentCallback later presents it with an order's token.
     */
    public PaymentSheet paymentSheet;

    public static final int INITIAL_STATE = 0;

    // The adapter's payment callback; the payment listeners reach the fragment through it
    public abstract class PaymentStarter implements DetailsAdapter.DetailsCallback {
        public final DetailsFragment fragment = DetailsFragment.this;
    }

    // Methods

    @Subscribe
    public void markPlayback(PlaybackEvent event) {
        // Always throws a NullPointerException
        throw null;
    }

    /**
     * Runs for each PaymentEvent delivered by the bus. It shows the progress bar only while the
     * presenter still holds a view, then posts a kind-2 DelayedDetailsRunnable that calls
     * loadDetails with the stored ids 5000 ms later.
     */
    @Subscribe
    public void paymentUpdate(PaymentEvent event) {
        DetailsView view = presenter.view;
        if (view != null) {
            ((DetailsFragment) view).setLoading(true);
        }
        // Reload the details after a delay
        new Handler().postDelayed(new DelayedDetailsRunnable(this, 2), 5000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must exist; a missing bundle throws NullPointerException here.
        videoId = getArguments().getString("VIDEO_ID");
        playlistId = "";
        if (getArguments().containsKey("PLAYLIST_ID")) {
            playlistId = getArguments().getString("PLAYLIST_ID");
        }

        // Register producers and handlers of this fragment on the event bus
        Bus bus = eventBus;
        bus.enforcer.enforce(bus);
        HandlerFinder finder = bus.handlerFinder;
        // These two maps are shared by every object registered on the bus and are keyed by event
        // class.
        ConcurrentHashMap producersByType = bus.producersByType;
        ConcurrentHashMap handlersByType = bus.handlersByType;

        Map producers = finder.findAllProducers(this);
        for (Class type : (Set<Class>) producers.keySet()) {
            EventProducer producer = (EventProducer) producers.get(type);
            // putIfAbsent allows one producer per event type, even across threads. A second
            // producer from any object throws IllegalArgumentException and leaves the first one
            // registered.
            EventProducer previousProducer = (EventProducer) producersByType.putIfAbsent(type, producer);
            if (previousProducer != null) {
                throw new IllegalArgumentException("Producer method for type " + type + " found on type "
                        + producer.target.getClass() + ", but already registered by type "
                        + previousProducer.target.getClass() + ".");
            }
            Set handlers = (Set) handlersByType.get(type);
            // Handlers already registered for the type are each passed with the new producer to
            // Bus.dispatchProducerResultToHandler.
            if (handlers != null && !handlers.isEmpty()) {
                for (EventHandler handler : (Set<EventHandler>) handlers) {
                    Bus.dispatchProducerResultToHandler(handler, producer);
                }
            }
        }

        Map subscribers = finder.findAllSubscribers(this);
        for (Class type : (Set<Class>) subscribers.keySet()) {
            Set handlers = (Set) handlersByType.get(type);
            // The handler set is created on first use. If another thread stored a set between get
            // and putIfAbsent, that set is used instead, so no handlers are lost.
            if (handlers == null) {
                handlers = new CopyOnWriteArraySet<>();
                Set existingHandlers = (Set) handlersByType.putIfAbsent(type, handlers);
                if (existingHandlers != null) {
                    handlers = existingHandlers;
                }
            }
            // addAll returns false when the set is unchanged, so registering the same fragment
            // twice throws here.
            if (!handlers.addAll((Set) subscribers.get(type))) {
                throw new IllegalArgumentException("Object already registered.");
            }
        }

        // Deliver current producer values to the new handlers
        for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
            EventProducer producer = (EventProducer) producersByType.get((Class) entry.getKey());
            if (producer != null && producer.valid) {
                for (EventHandler handler : (Set<EventHandler>) entry.getValue()) {
                    // valid is checked again for each handler because code run during a dispatch
                    // can invalidate the producer, and delivery then stops.
                    if (!producer.valid) {
                        break;
                    }
                    if (handler.valid) {
                        Bus.dispatchProducerResultToHandler(handler, producer);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregister producers and handlers of this fragment from the event bus
        Bus bus = eventBus;
        bus.enforcer.enforce(bus);
        HandlerFinder finder = bus.handlerFinder;

        Map producers = finder.findAllProducers(this);
        for (Map.Entry entry : (Set<Map.Entry>) producers.entrySet()) {
            Class type = (Class) entry.getKey();
            ConcurrentHashMap producersByType = bus.producersByType;
            EventProducer registeredProducer = (EventProducer) producersByType.get(type);
            EventProducer producer = (EventProducer) entry.getValue();
            // Each producer found on this fragment must equal the one registered for its type, or
            // the call throws. A match is removed and marked invalid so the valid checks during
            // delivery skip it.
            if (producer == null || !producer.equals(registeredProducer)) {
                throw new IllegalArgumentException("Missing event producer for an annotated method. Is "
                        + getClass() + " registered?");
            }
            ((EventProducer) producersByType.remove(type)).valid = false;
        }

        Map subscribers = finder.findAllSubscribers(this);
        for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
            Class type = (Class) entry.getKey();
            Set registeredHandlers = (Set) bus.handlersByType.get(type);
            Collection handlers = (Collection) entry.getValue();
            // Every handler found must be in the registered set for its type, or the call throws
            // IllegalArgumentException.
            if (registeredHandlers == null || !registeredHandlers.containsAll(handlers)) {
                throw new IllegalArgumentException("Missing event handler for an annotated method. Is "
                        + getClass() + " registered?");
            }
            // Handlers are invalidated before removal because an iteration already running over a
            // CopyOnWriteArraySet sees an old snapshot, and only handler.valid keeps it from
            // calling them.
            for (EventHandler handler : (Set<EventHandler>) registeredHandlers) {
                if (handlers.contains(handler)) {
                    handler.valid = false;
                }
            }
            registeredHandlers.removeAll(handlers);
        }
        // The parent's onDestroy runs last, after the bus no longer refers to this fragment's
        // methods.
        super.onDestroy();
    }

    // Show or hide the progress bar
    public void setLoading(boolean value) {
        // runOnUiThread lets network callbacks and Handler runnables call this from any thread.
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        requireActivity().runOnUiThread(() -> progressLoading.setVisibility(value ? View.VISIBLE : View.GONE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept when the view is recreated, so the binding, observer, adapter, first
        // load and PaymentSheet are each set up once per fragment instance; later calls return the
        // same view.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_details, container, false);
            ButterKnife.bind(this, rootView);

            // As an observer, the presenter clears its view on ON_DESTROY, and every asynchronous
            // callback checks that view before touching the fragment.
            getLifecycle().addObserver(presenter);

            // Model
            model = new DetailsModel();

            // Callback
            PaymentStarter callback = new PaymentStarter() {
                @Override
                public void showPaymentOptions(int videoPrice, String videoId) {
                    // The two choices, at positions 0 and 1, go to PaymentOptionListener together
                    // with the video's id and price.
                    CharSequence[] items = new CharSequence[]{"India", "Other countries"};

                    AlertDialog.Builder clickBuilder = new AlertDialog.Builder(requireActivity());
                    clickBuilder.setTitle("Payment options for");
                    // Here "this" is the PaymentStarter, whose fragment field leads to the fragment.
                    clickBuilder.setItems(items, new PaymentOptionListener(this, videoId, videoPrice));
                    clickBuilder.show();
                }

            };

            // Adapter
            adapter = new DetailsAdapter(getContext(), model, playlistId.length() > 0, callback);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            verticalRecycler.setHasFixedSize(true);
            verticalRecycler.setLayoutManager(layoutManager);
            verticalRecycler.setAdapter(adapter);

            // Fetch data
            presenter.loadDetails(videoId, playlistId);

            // Initialize paymentSheet
            PaymentConfiguration.init(requireActivity(), getString(R.string.stripe_key));
            // The PaymentSheet is created before the fragment starts, as its activity-result
            // registration requires; PaymentSheetCallback receives the outcome.
            paymentSheet = new PaymentSheet(this, new PaymentSheetCallback(this));

        }
        return rootView;
    }
}
