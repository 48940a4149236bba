/*
 * Attaches each field of an ActiveSubscriptionViewHolder to its view in the inflated item layout.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * _ViewBinding and calls this constructor with the holder and its item view.
 * Utils.findRequiredView throws when an id is missing from the layout, and Utils.castView throws
 * when the found view is not the named widget class; each names the field in its message.
 */
package in.bradero.istream.ui.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class SubscriptionAdapter$ActiveSubscriptionViewHolder_ViewBinding
        implements Unbinder {
    public SubscriptionAdapter$ActiveSubscriptionViewHolder_ViewBinding(SubscriptionAdapter.ActiveSubscriptionViewHolder target,
            View source) {
        // Fields are assigned directly, so they must stay non-private in the holder; the title,
        // expiry and name ids are also the ones the plan holder binds.
        target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_subscription_plan_title, "field 'textTitle'"),
                R.id.text_subscription_plan_title, "field 'textTitle'", TextView.class);
        target.textExpiry = Utils.castView(Utils.findRequiredView(source, R.id.text_subscription_plan_expiry, "field 'textExpiry'"),
                R.id.text_subscription_plan_expiry, "field 'textExpiry'", TextView.class);
        target.textName = Utils.castView(Utils.findRequiredView(source, R.id.text_subscription_name, "field 'textName'"),
                R.id.text_subscription_name, "field 'textName'", TextView.class);
        target.purchasedDate = Utils.castView(Utils.findRequiredView(source, R.id.purchase_date, "field 'purchasedDate'"),
                R.id.purchase_date, "field 'purchasedDate'", TextView.class);
        target.expiryDate = Utils.castView(Utils.findRequiredView(source, R.id.expiry_date, "field 'expiryDate'"),
                R.id.expiry_date, "field 'expiryDate'", TextView.class);
        target.buttonUnsubscribe = Utils.castView(Utils.findRequiredView(source, R.id.buttonUnsubscribe, "field 'buttonUnsubscribe'"),
                R.id.buttonUnsubscribe, "field 'buttonUnsubscribe'", Button.class);
        target.textNextBilling = Utils.castView(Utils.findRequiredView(source, R.id.text_subscription_plan_next_billing, "field 'textNextBilling'"),
                R.id.text_subscription_plan_next_billing, "field 'textNextBilling'", TextView.class);
        target.textUnSubscribed = Utils.castView(Utils.findRequiredView(source, R.id.textUnSubscribed, "field 'textUnSubscribed'"),
                R.id.textUnSubscribed, "field 'textUnSubscribed'", TextView.class);
    }

    /**
     * Does nothing, so the holder keeps its views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
