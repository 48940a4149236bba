/*
 * Lists a user's active subscriptions first and the plans they can buy after them in one
 * RecyclerView, with view type 1 for active rows and 2 for plan rows. Counts and the type split
 * come from the adapter's two lists, while binding reads the matching lists inside model, so
 * whoever updates the adapter must set model and both lists together, as SubscriptionLoadCallback
 * does. Each bound row gets a fresh SubscriptionClickListener that carries the holder and its item
 * to the unsubscribe or subscribe flow.
 */
package in.bradero.istream.ui.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;
import in.bradero.istream.models.SubscriptionModel;
import in.bradero.istream.models.SubscriptionModel.ActiveSubscription;
import in.bradero.istream.models.SubscriptionModel.Subscription;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class SubscriptionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty type used to hold the callback; SubscriptionClickListener casts it back to
     * SubscriptionActivity.AdapterCallback to reach the activity.
     */
    public interface ItemActionListener {
    }

    public final Context context;
    /**
     * Source of the rows bound in onBindViewHolder and of the country and mobile that the click
     * listener passes on.
     */
    public SubscriptionModel model;
    public ArrayList<Subscription> subscriptions;
    public ArrayList<ActiveSubscription> activeSubscriptions;
    public final ItemActionListener listener;

    public SubscriptionAdapter(Context context, SubscriptionModel model, SubscriptionActivity.AdapterCallback listener) {
        this.context = context;
        this.listener = listener;
        this.model = model;
        // Both lists start empty, so the list shows no rows until a load replaces them.
        this.subscriptions = new ArrayList<>();
        this.activeSubscriptions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null active list counts as zero rows, but subscriptions must not be null; for example,
        // 2 active entries and 3 plans give 5 rows.
        int activeSubscriptionSize = 0;
        if (activeSubscriptions != null)
            activeSubscriptionSize = activeSubscriptions.size();
        return activeSubscriptionSize + subscriptions.size();
    }

    @Override
    public int getItemViewType(int position) {
        int activeSubscriptionSize = 0;
        if (activeSubscriptions != null)
            activeSubscriptionSize = activeSubscriptions.size();
        // active subscriptions (1) come first, then the available plans (2)
        return position < activeSubscriptionSize ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 inflates the plan layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_active_subscription, parent, false);
            return new ActiveSubscriptionViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_subscription, parent, false);
            return new SubscriptionDetailViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int activeSubscriptionSize = 0;
        if (activeSubscriptions != null)
            activeSubscriptionSize = activeSubscriptions.size();
        if (getItemViewType(position) == 2) {
            // Plan rows are offset by the active count: with 2 active entries, position 3 binds
            // plan index 1.
            Subscription subscription = model.subscriptionList.get(position - activeSubscriptionSize);
            SubscriptionDetailViewHolder subscriptionDetailViewHolder = (SubscriptionDetailViewHolder) holder;
            subscriptionDetailViewHolder.textTitle.setText(subscription.currency + " " + subscription.price);
            subscriptionDetailViewHolder.textExpiry.setText("Validity : " + subscription.days + "days");
            subscriptionDetailViewHolder.textName.setText(subscription.name);
            // Type 1 tells the click listener that this is a subscribe button holding a
            // Subscription.
            subscriptionDetailViewHolder.buttonSubscribePlan.setOnClickListener(
                    new SubscriptionClickListener(holder, subscription, 1)
            );

        } else {
            ActiveSubscription subscription = model.activeSubscriptionList.get(position);
            ActiveSubscriptionViewHolder activeSubscriptionViewHolder = (ActiveSubscriptionViewHolder) holder;
            try {
                // The expiry text must be in dd-MM-yyyy form; a parse failure is caught below, and
                // the row's validity text is then not updated.
                Date expiryDate = new SimpleDateFormat("dd-MM-yyyy")
                        .parse(subscription.expiryDate);
                Date sysdate = Calendar.getInstance().getTime();
                long diff = expiryDate.getTime() - sysdate.getTime();
                // Whole days between now and the expiry's midnight, rounded down, with abs giving
                // the distance whichever side of now the expiry is; for example, an expiry 30
                // hours away gives 1.
                long days = TimeUnit.DAYS.convert(Math.abs(diff), TimeUnit.MILLISECONDS);
                // Example: at 20:00, an expiry on the next date is 4 hours away, so days is 0, but
                // the day-of-month fields differ and the row shows 1.
                if (days == 0) {
                    Calendar sanityDate = Calendar.getInstance();
                    sanityDate.setTime(expiryDate);
                    Calendar sysdateObj = Calendar.getInstance();
                    if (sanityDate.get(Calendar.DATE) != sysdateObj.get(Calendar.DATE)) {
                        // less than a day apart but on different dates: count it as one day
                        days = 1;
                    }
                }
                activeSubscriptionViewHolder.textExpiry.setText("Validity : " + days + " day(s) remaining");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The deleted check below sets the button's visibility on both branches, so that check
            // decides what the user sees.
            if (subscription.type == 1)
                activeSubscriptionViewHolder.buttonUnsubscribe.setVisibility(View.VISIBLE);
            if (subscription.deleted == 1) {
                activeSubscriptionViewHolder.buttonUnsubscribe.setVisibility(View.GONE);
                activeSubscriptionViewHolder.textUnSubscribed.setVisibility(View.VISIBLE);
            } else {
                activeSubscriptionViewHolder.buttonUnsubscribe.setVisibility(View.VISIBLE);
                activeSubscriptionViewHolder.textUnSubscribed.setVisibility(View.GONE);
            }
            // Type 0 routes the click to the unsubscribe confirmation for this ActiveSubscription.
            activeSubscriptionViewHolder.buttonUnsubscribe.setOnClickListener(
                    new SubscriptionClickListener(holder, subscription, 0)
            );
            activeSubscriptionViewHolder.textTitle.setText(subscription.currency + " " + subscription.price);
            activeSubscriptionViewHolder.textName.setText(subscription.name);
            activeSubscriptionViewHolder.purchasedDate.setText(subscription.purchaseDate);
            activeSubscriptionViewHolder.expiryDate.setText(subscription.expiryDate);

            String currency = subscription.currency;
            TextView textNextBilling = activeSubscriptionViewHolder.textNextBilling;
            // Only QAR subscriptions show a next billing line, which uses the expiry date; setting
            // GONE otherwise matters because recycled holders keep their last visibility.
            if ("QAR".equals(currency)) {
                textNextBilling.setVisibility(View.VISIBLE);
                textNextBilling.setText("Next billing on " + subscription.expiryDate);
            } else {
                textNextBilling.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-static, so the holder can return its adapter, which SubscriptionClickListener uses to
     * reach the model and the callback.
     */
    public class SubscriptionDetailViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subscription_plan_title)
        TextView textTitle;
        @BindView(R.id.button_subscribe_plan)
        Button buttonSubscribePlan;
        @BindView(R.id.text_subscription_plan_expiry)
        TextView textExpiry;
        @BindView(R.id.text_subscription_name)
        TextView textName;

        public SubscriptionDetailViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }

        // the adapter that owns this holder
        SubscriptionAdapter getAdapter() {
            return SubscriptionAdapter.this;
        }
    }

    public class ActiveSubscriptionViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subscription_plan_title)
        TextView textTitle;
        @BindView(R.id.text_subscription_plan_expiry)
        TextView textExpiry;
        @BindView(R.id.text_subscription_name)
        TextView textName;
        @BindView(R.id.purchase_date)
        TextView purchasedDate;
        @BindView(R.id.expiry_date)
        TextView expiryDate;
        @BindView(R.id.buttonUnsubscribe)
        Button buttonUnsubscribe;
        @BindView(R.id.text_subscription_plan_next_billing)
        TextView textNextBilling;
        @BindView(R.id.textUnSubscribed)
        TextView textUnSubscribed;


        public ActiveSubscriptionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // the adapter that owns this holder
        SubscriptionAdapter getAdapter() {
            return SubscriptionAdapter.this;
        }
    }
}
