package in.bradero.istream.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static in.bradero.istream.ui.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import java.time.Duration;

import backend.BackendServer;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.enter_mobile.EnterMobileActivity;
import in.bradero.istream.ui.telecom_mobile.TelecomMobileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** D9-D11: the subscription screen, injected from the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFlowTest {
    private BackendServer server;
    private SubscriptionActivity activity;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        try {
            server.stop();
        } catch (RuntimeException alreadyStopped) {
            // listFailureToasts stops it itself
        }
    }

    private SubscriptionActivity open(String userId) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("iStream", 0).edit()
                .putString("user_id_v3", userId).putString("user_name", "User " + userId).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class)
                .putExtra("VIDEO_ID", "v3");
        activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void choose(int item) {
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An active card subscription to plan 1, bought through the API and reported paid by the provider. */
    private void subscribeToMonthly() throws Exception {
        int order = activity.presenter.repository.orderGateway.createSubscriptionOrder(1, 1).execute().body().id;
        server.payOrder(order);
    }

    @Test
    public void listsPlans_andToastsWhenTheListFails() throws Exception {
        open("2");
        assertEquals(3, activity.adapter.getItemCount());
        SubscriptionAdapter.SubscriptionDetailViewHolder plan = (SubscriptionAdapter.SubscriptionDetailViewHolder) row(0);
        assertEquals("INR 199", plan.textTitle.getText().toString());
        assertEquals("Validity : 30days", plan.textExpiry.getText().toString());
        assertEquals("Monthly", plan.textName.getText().toString());

        server.stop();
        activity.presenter.loadSubscription("v3");
        waitFor(() -> "Error loading data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void subscribeWithCashfree_needsMobile_elseCheckoutWhoseSuccessReloads() throws Exception {
        open("1");
        View button = ((SubscriptionAdapter.SubscriptionDetailViewHolder) row(0)).buttonSubscribePlan;
        button.performClick();
        assertFalse(button.isEnabled());
        ShadowAlertDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        button.performClick();
        choose(0);
        waitFor(() -> "Mobile verification needed to proceed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(EnterMobileActivity.class.getName(),
                shadowOf((Activity) activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        open("2");
        ((SubscriptionAdapter.SubscriptionDetailViewHolder) row(0)).buttonSubscribePlan.performClick();
        choose(0);
        waitFor(() -> shadowOf((Activity) activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult checkout = shadowOf((Activity) activity).getNextStartedActivityForResult();
        assertEquals(CFPaymentActivity.class.getName(), checkout.intent.getComponent().getClassName());
        assertEquals("199", checkout.intent.getStringExtra("orderAmount"));
        assertEquals("Subscription Purchase Android", checkout.intent.getStringExtra("orderNote"));
        String orderId = checkout.intent.getStringExtra("orderId");

        shadowOf((Activity) activity).receiveResult(checkout.intent, Activity.RESULT_OK,
                new Intent().putExtra("orderId", orderId).putExtra("txStatus", "FAILED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        server.payOrder(Integer.parseInt(orderId));
        shadowOf((Activity) activity).receiveResult(checkout.intent, Activity.RESULT_OK,
                new Intent().putExtra("orderId", orderId).putExtra("txStatus", "SUCCESS"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> activity.adapter.getItemCount() == 4);
        assertTrue(row(0) instanceof SubscriptionAdapter.ActiveSubscriptionViewHolder);
    }

    @Test
    public void subscribeWithStripe_cancelledSheetChangesNothing_andCarrierPlanOpensTelecom() throws Exception {
        open("2");
        ((SubscriptionAdapter.SubscriptionDetailViewHolder) row(0)).buttonSubscribePlan.performClick();
        choose(1);
        waitFor(() -> activity.paymentSheet.clientSecret != null);
        assertEquals("Example Streaming", activity.paymentSheet.configuration.merchantDisplayName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(3, activity.adapter.getItemCount());

        ((SubscriptionAdapter.SubscriptionDetailViewHolder) row(2)).buttonSubscribePlan.performClick();
        Intent telecom = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(TelecomMobileActivity.class.getName(), telecom.getComponent().getClassName());
        assertEquals(3, telecom.getIntExtra("SUBSCRIPTION_ID", 0));
        assertEquals("973", telecom.getStringExtra("COUNTRY"));
        assertEquals("33001122", telecom.getStringExtra("MOBILE"));
    }

    @Test
    public void unsubscribeReloadsAsUnsubscribed_orToastsWhenRefused() throws Exception {
        open("2");
        subscribeToMonthly();
        activity.presenter.loadSubscription("v3");
        waitFor(() -> activity.adapter.getItemCount() == 4);
        SubscriptionAdapter.ActiveSubscriptionViewHolder active = (SubscriptionAdapter.ActiveSubscriptionViewHolder) row(0);
        active.buttonUnsubscribe.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("Are you sure you want to unsubscribe Monthly?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((SubscriptionAdapter.ActiveSubscriptionViewHolder) row(0)).textUnSubscribed.getVisibility() == View.VISIBLE);

        subscribeToMonthly();
        activity.presenter.loadSubscription("v3");
        waitFor(() -> activity.adapter.getItemCount() == 5);
        active = (SubscriptionAdapter.ActiveSubscriptionViewHolder) row(1);
        active.buttonUnsubscribe.performClick();
        activity.presenter.repository.orderGateway.unsubscribeTelecom(1).execute();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
