/*
 * Acts on a created order: status 2 shows a toast and opens EnterMobileActivity, and any other
 * status starts a payment through the shared PaymentService. OrderResponseCallback calls onSuccess
 * or onFailure once per order request, and each path re-enables the subscribe button and clears
 * the activity's loading state.
 */
package in.bradero.istream.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import in.bradero.istream.R;
import in.bradero.istream.models.OrderModel;
import in.bradero.istream.ui.enter_mobile.EnterMobileActivity;

import java.util.HashMap;

import container.AppContainer;

import payment.PaymentService;

public final class CashfreePaymentListener implements SubscriptionDependencies.OrderListener {

    public final SubscriptionActivityPresenter presenter;
    public final View button;
    /**
     * Sent as orderAmount exactly as given; nothing here parses or formats it.
     */
    public final String amount;

    public CashfreePaymentListener(SubscriptionActivityPresenter presenter, View button, String amount) {
        this.presenter = presenter;
        this.button = button;
        this.amount = amount;
    }

    @Override
    public void onSuccess(OrderModel model) {
        // Re-enabled before the status check so the button is usable again on both branches.
        button.setEnabled(true);
        if (model.status == 2) {
            if (presenter.view != null) {
                ((SubscriptionActivity) presenter.view).setLoading(false);
                SubscriptionActivity activity = (SubscriptionActivity) presenter.view;
                Toast.makeText(activity, "Mobile verification needed to proceed.", Toast.LENGTH_SHORT).show();
                Context context = (SubscriptionActivity) presenter.view;
                context.startActivity(new Intent(context, EnterMobileActivity.class));
            }
        } else {
            ((SubscriptionActivity) presenter.view).setLoading(false);
            // Creates the PaymentService in AppContainer only when none is set, so later orders
            // reuse that instance.
            if (AppContainer.paymentService == null) {
                synchronized (PaymentService.class) {
                    AppContainer.paymentService = new PaymentService();
                }
            }
            PaymentService paymentService = AppContainer.paymentService;
            // App id comes from resources; order id, phone, email and notify URL come from the
            // order; customer name comes from the user_name preference, empty when unset; currency
            // is always INR.
            HashMap<String, String> params = new HashMap<>();
            params.put("appId", presenter.context
                    .getString(R.string.cashfree_app_id));
            params.put("orderId", String.valueOf(model.id));
            params.put("orderAmount", amount);
            params.put("orderNote", "Subscription Purchase Android");
            params.put("customerName", presenter.helper.
                    preferences.getString("user_name", ""));
            params.put("customerPhone", model.phone);
            params.put("customerEmail", model.email);
            params.put("orderCurrency", "INR");
            params.put("notifyUrl", model.notify_url);
            // The order token is passed beside the map, and the mode string comes from resources;
            // presenter.context is cast, so it must be the SubscriptionActivity.
            paymentService.doPayment((SubscriptionActivity) presenter.context, params, model.token,
                    presenter.context
                            .getString(R.string.cashfree_mode));
        }
    }

    @Override
    public void onFailure() {
        ((SubscriptionActivity) presenter.view).setLoading(false);
        button.setEnabled(true);
    }
}
