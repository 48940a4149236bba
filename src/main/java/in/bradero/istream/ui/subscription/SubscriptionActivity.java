/*
 * Subscription screen: onCreate binds views, registers the presenter as lifecycle observer, reads
 * the VIDEO_ID extra and asks the presenter to load subscriptions for it, then attaches an adapter
 * over an empty model and sets up a Stripe PaymentSheet. The presenter field must be assigned
 * before onCreate runs. Progress visibility changes go through setLoading, which posts to the UI
 * thread. A result returned from another activity with txStatus SUCCESS shows progress and runs
 * SubscriptionTask five seconds later.
 */
package in.bradero.istream.ui.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;

import in.bradero.istream.R;
import in.bradero.istream.models.SubscriptionModel;

import subscription.PaymentResultHandler;
import subscription.SubscriptionScreen;
import subscription.SubscriptionTask;

import util.SpacingItemDecoration;

public class SubscriptionActivity extends BaseActivity implements SubscriptionScreen {

    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.subscription_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.subscription_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.term_n_condition)
    TextView termCondition;
    public SubscriptionActivityPresenter presenter;
    public SubscriptionAdapter adapter;
    public PaymentSheet paymentSheet;
    /**
     * Overwritten in onCreate with the VIDEO_ID extra, which is null when the starting intent
     * lacks it.
     */
    public String videoId = "";

    // The adapter's row listener; the row click handlers reach this activity through it
    public class AdapterCallback implements SubscriptionAdapter.ItemActionListener {
        public final SubscriptionActivity activity = SubscriptionActivity.this;
    }

    public static void setProgressVisibility(SubscriptionActivity activity, boolean visible) {
        // GONE also frees the bar's space in the layout, unlike INVISIBLE.
        activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            Bundle bundle = data.getExtras();
            // All checks must pass: extras with orderId and txStatus SUCCESS schedule the task,
            // while a FAILED status or missing orderId does nothing.
            if (bundle != null && bundle.containsKey("orderId") && bundle.containsKey("txStatus") && bundle.getString("txStatus").equals("SUCCESS")) {
                // view is null after the presenter's onDestroy, so progress is only shown while
                // the activity is live.
                if (presenter.view != null) {
                    ((SubscriptionActivity) presenter.view).setLoading(true);
                }
                // Handler() uses this thread's looper, so the task runs on the main thread after
                // 5000 ms.
                new Handler().postDelayed(new SubscriptionTask(this, DEFAULT_FLAG), 5000);
            }
        }
    }

    public final void setLoading(boolean loading) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so callers on any
        // thread can use it.
        runOnUiThread(() -> setProgressVisibility(this, loading));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        getLifecycle().addObserver(presenter);
        termCondition.setMovementMethod(LinkMovementMethod.getInstance());

        videoId = getIntent().getStringExtra("VIDEO_ID");

        // The presenter's request is enqueued, so its result arrives later through its callback,
        // after the adapter below exists.
        presenter.loadSubscription(videoId);

        SubscriptionModel model = new SubscriptionModel();
        adapter = new SubscriptionAdapter(this, model, new AdapterCallback());

        recyclerView.setAdapter(adapter);
        // 6 + 2 passes 8 to the spacing decoration.
        recyclerView.addItemDecoration(new SpacingItemDecoration(6 + 2));

        // Configure Stripe
        PaymentConfiguration.init(this, getString(R.string.stripe_key));
        // Built in onCreate because it registers for activity results, which must happen before
        // the activity starts; PaymentConfiguration.init above has to precede it.
        paymentSheet = new PaymentSheet(this, new PaymentResultHandler(this));
    }
}
