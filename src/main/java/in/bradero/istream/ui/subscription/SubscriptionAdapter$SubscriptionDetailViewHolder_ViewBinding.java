/*
 * Attaches the four fields of a SubscriptionDetailViewHolder to views in its item layout;
 * ButterKnife.bind in the holder's constructor locates this class by name and runs this
 * constructor. A missing id, or a view of the wrong widget class, throws with the field named in
 * the message.
 */
package in.bradero.istream.ui.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class SubscriptionAdapter$SubscriptionDetailViewHolder_ViewBinding
        implements Unbinder {
    public SubscriptionAdapter$SubscriptionDetailViewHolder_ViewBinding(SubscriptionAdapter.SubscriptionDetailViewHolder target,
            View source) {
        target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_subscription_plan_title, "field 'textTitle'"),
                R.id.text_subscription_plan_title, "field 'textTitle'", TextView.class);
        // buttonSubscribePlan must be a Button, since castView checks the found view against
        // Button.class.
        target.buttonSubscribePlan = Utils.castView(Utils.findRequiredView(source, R.id.button_subscribe_plan, "field 'buttonSubscribePlan'"),
                R.id.button_subscribe_plan, "field 'buttonSubscribePlan'", Button.class);
        target.textExpiry = Utils.castView(Utils.findRequiredView(source, R.id.text_subscription_plan_expiry, "field 'textExpiry'"),
                R.id.text_subscription_plan_expiry, "field 'textExpiry'", TextView.class);
        target.textName = Utils.castView(Utils.findRequiredView(source, R.id.text_subscription_name, "field 'textName'"),
                R.id.text_subscription_name, "field 'textName'", TextView.class);
    }

    /**
     * Empty: unbinding leaves the fields set.
     */
    @Override
    public void unbind() {
    }
}
