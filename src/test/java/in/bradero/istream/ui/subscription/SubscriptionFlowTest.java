/*
 * Drives SubscriptionActivity for video v3 and the Cashfree web checkout it opens, against the
 * backend server and a payment host built from the replies map. replies maps a payment-host path
 * to the JSON body returned, and tests change it between steps to pick each outcome. open stores a
 * user, builds the activity and waits for loading to end. row lays out the plan list so view
 * holders exist, choose picks an item of the latest list dialog, and checkout picks the first plan
 * and the first payment option. Tests cover listing, list failures, Cashfree and Stripe purchases,
 * the checkout page's own behaviour and unsubscribing.
 */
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

import app.checkout.CheckoutWebViewClient;
import app.checkout.GoBackDialogListener;
import app.checkout.ProgressChromeClient;
import app.checkout.ShowOtpRunnable;
import app.checkout.WebErrorCallback;
import app.checkout.WebPageCallback;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import in.bradero.istream.R;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The subscription screen, injected from the app, and its Cashfree checkout, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFlowTest {
    /**
     * Reply for a created UPI payment with transaction t1 and token j1; the checkout form later
     * carries t1.
     */
    private static final String CREATED = "{\"status\":\"OK\",\"transactionId\":\"t1\",\"jwtToken\":\"j1\"}";
    private BackendServer server;
    private SubscriptionActivity activity;
    private HttpServer paymentHost;
    /**
     * Shared with the payment host while tests change it between steps; it starts with a
     * successful upi-submit reply, so checkouts succeed unless a test says otherwise.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>(Map.of("checkout/post/upi-submit", CREATED));

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        paymentHost = AppTestSupport.startPaymentHost(replies, new CopyOnWriteArrayList<>());
    }

    @After
    public void stopServer() {
        // stop(0) closes the HttpServer without waiting for open exchanges.
        paymentHost.stop(0);
        // listsPlans_andToastsWhenTheListFails stops the server itself, and the RuntimeException
        // from stopping it again is caught here.
        try {
            server.stop();
        } catch (RuntimeException alreadyStopped) {
            // listFailureToasts stops it itself
        }
    }

    private SubscriptionActivity open(String userId) throws InterruptedException {
        // commit() writes synchronously, so the activity reads this user and name when it is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("iStream", 0).edit()
                .putString("user_id_v3", userId).putString("user_name", "User " + userId).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class)
                .putExtra("VIDEO_ID", "v3");
        activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // The progress bar hiding marks the end of the plan load, so callers can read the list at
        // once.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = activity.recyclerView;
        // The tall 6000-pixel measure lets every row, up to the five seen in these tests, be laid
        // out and get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void choose(int item) {
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        // performItemClick fires the dialog's item listener as a tap would, and idling runs the
        // work the choice posts.
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An active card subscription to plan 1, bought through the API and reported paid by the provider. */
    private void subscribeToMonthly() throws Exception {
        // The order is created through the presenter's gateway with a synchronous execute(), with
        // no checkout screen. The server's payOrder then settles it, so the next reload sees an
        // active plan.
        int order = activity.presenter.repository.orderGateway.createSubscriptionOrder(1, 1).execute().body().id;
        server.payOrder(order);
    }

    @Test
    public void listsPlans_andToastsWhenTheListFails() throws Exception {
        open("2");
        // User 2 starts with no subscription and sees three plans.
        assertEquals(3, activity.adapter.getItemCount());
        SubscriptionAdapter.SubscriptionDetailViewHolder plan = (SubscriptionAdapter.SubscriptionDetailViewHolder) row(0);
        assertEquals("INR 199", plan.textTitle.getText().toString());
        assertEquals("Validity : 30days", plan.textExpiry.getText().toString());
        assertEquals("Monthly", plan.textName.getText().toString());

        // After a good load, a reload with the server stopped must toast and hide the progress bar
        // again.
        server.stop();
        activity.presenter.loadSubscription("v3");
        waitFor(() -> "Error loading data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void listErrorStatusEndsLoadingAndSaysSo() throws Exception {
        // The 500 is set before open, so the first load itself fails.
        server.failPath("subscriptions", 500);
        open("2");
        assertEquals("Error loading data", ShadowToast.getTextOfLatestToast());
    }

    private CFPaymentActivity checkout() throws InterruptedException {
        ((SubscriptionAdapter.SubscriptionDetailViewHolder) row(0)).buttonSubscribePlan.performClick();
        choose(0);
        return AppTestSupport.checkout(activity);
    }

    @Test
    public void subscribeWithCashfree_needsMobile_elseCheckoutWhoseSuccessReloads() throws Exception {
        open("1");
        View button = ((SubscriptionAdapter.SubscriptionDetailViewHolder) row(0)).buttonSubscribePlan;
        // While the payment-choice dialog is open the button is disabled; cancelling the dialog
        // enables it again.
        button.performClick();
        assertFalse(button.isEnabled());
        ShadowAlertDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        button.performClick();
        choose(0);
        // For user 1 the Cashfree choice ends in this toast and in EnterMobileActivity started for
        // a result, with no checkout.
        waitFor(() -> "Mobile verification needed to proceed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(EnterMobileActivity.class.getName(),
                shadowOf((Activity) activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        open("2");
        // With no upi-submit reply the checkout finishes with the generic message in txMsg.
        replies.remove("checkout/post/upi-submit");
        CFPaymentActivity broken = checkout();
        // The amount is the first plan's price, 199, passed as a string extra.
        assertEquals("199", broken.getIntent().getStringExtra("orderAmount"));
        assertEquals("Subscription Purchase Android", broken.getIntent().getStringExtra("orderNote"));
        waitFor(broken::isFinishing);
        assertEquals("Unable to process request.", shadowOf(broken).getResultIntent().getStringExtra("txMsg"));
        // An ERROR status makes the checkout finish with the reply's own message.
        replies.put("checkout/post/upi-submit", "{\"status\":\"ERROR\",\"message\":\"Order expired\"}");
        CFPaymentActivity refused = checkout();
        waitFor(refused::isFinishing);
        assertEquals("Order expired", shadowOf(refused).getResultIntent().getStringExtra("txMsg"));
        AppTestSupport.returnResult(activity, refused);
        // After the refused result reaches the screen, loading is not shown again.
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Only the test's own call reports the created payment paid; the status check's result goes through handleResult.
        replies.put("checkout/post/upi-submit", CREATED);
        CFPaymentActivity checkout = checkout();
        // The form page is loaded only after the payment has been created, so the order id is in
        // use by then.
        waitFor(() -> shadowOf(checkout.o).getLastLoadDataWithBaseURL() != null);
        String orderId = checkout.params.get("orderId");
        // The backend marks the order paid before the status check, so the reload after success
        // finds an active subscription.
        server.payOrder(Integer.parseInt(orderId));
        // The status reply names the same order; order 7, for example, gives
        // {"txStatus":"SUCCESS","orderId":"7"}.
        replies.put("upi/checkStatusPayRequest", "{\"txStatus\":\"SUCCESS\",\"orderId\":\"" + orderId + "\"}");
        // The status check is run directly instead of waiting for the page to ask for it.
        checkout.verifyPaymentStatus();
        waitFor(checkout::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertEquals("SUCCESS", shadowOf(checkout).getResultIntent().getStringExtra("txStatus"));
        AppTestSupport.returnResult(activity, checkout);
        // A successful result starts a reload, seen as the progress bar showing.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // Advancing the main looper's clock by five seconds runs any work posted with a delay up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With an active plan the list grows to four rows, with the active subscription first.
        waitFor(() -> activity.adapter.getItemCount() == 4);
        assertTrue(row(0) instanceof SubscriptionAdapter.ActiveSubscriptionViewHolder);
    }

    @Test
    public void checkoutPageNavigationProgressOtpAndCancel() throws Exception {
        open("2");
        CFPaymentActivity checkout = checkout();
        CFWebView webView = checkout.o;
        ShadowWebView web = shadowOf(webView);
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        // The form is loaded as data, with a base URL built from the cashfree.host system property
        // and billpay/checkout/post/submit.
        assertEquals(System.getProperty("cashfree.host") + "billpay/checkout/post/submit", web.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("name=\"transactionId\" value=\"t1\""));

        // Every page is loaded by the client alone: http becomes https, with the referer.
        CheckoutWebViewClient client = (CheckoutWebViewClient) web.getWebViewClient();
        // Returning true means the client loads the page itself, with https in place of http and a
        // Referer header.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://bank.example/acs?x=1"));
        assertEquals("https://bank.example/acs?x=1", web.getLastLoadedUrl());
        assertEquals(Map.of("Referer", "https://www.cashfree.com/"), web.getLastAdditionalHttpHeaders());
        webView.g = "https://shop.example/";
        client.shouldOverrideUrlLoading(webView, "https://bank.example/otp");
        assertEquals(Map.of("Referer", "https://shop.example/"), web.getLastAdditionalHttpHeaders());

        // The fetched checkAction script runs on each visited page outside Cashfree's; the Cashfree page gets the app version.
        new WebPageCallback(webView, checkout.params).onSuccess("var a=1;");
        assertTrue(webView.d);
        client.doUpdateVisitedHistory(webView, "https://bank.example/otp?name=o'neil", false);
        assertEquals(View.GONE, checkout.findViewById(R.id.cf_action_ui).getVisibility());
        // The URL passed to checkAction is JSON-escaped: slashes become \/ while the apostrophe
        // stays as it is.
        assertEquals("var a=1; checkAction(\"https:\\/\\/bank.example\\/otp?name=o'neil\");", web.getLastEvaluatedJavascript());
        client.doUpdateVisitedHistory(webView, "https://payments.cashfree.com/order", false);
        assertEquals(" setAPPVersion('1.7.8');", web.getLastEvaluatedJavascript());
        new WebErrorCallback(webView, checkout.params).onError("timeout");
        assertFalse(webView.d);

        ProgressChromeClient chrome = (ProgressChromeClient) web.getWebChromeClient();
        // Progress below 100 shows the loader; 100 hides both the loader and the bar.
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, checkout.j.getProgress());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.loader).getVisibility());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, checkout.j.getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.loader).getVisibility());

        // The OTP dialog is shown once.
        new ShowOtpRunnable(checkout, 6, 30).run();
        // Running it a second time must not add a second OTP fragment.
        new ShowOtpRunnable(checkout, 6, 30).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, checkout.getSupportFragmentManager().getFragments().size());
        assertTrue(checkout.q == checkout.getSupportFragmentManager().findFragmentByTag("OtpFragment"));
        assertTrue(checkout.q.shown);

        // Going back returns to the first page of the history.
        web.pushEntryToHistory("https://a.example/1");
        web.pushEntryToHistory("https://a.example/2");
        web.pushEntryToHistory("https://a.example/3");
        new GoBackDialogListener(checkout).onClick(null, 0);
        assertEquals(0, webView.copyBackForwardList().getCurrentIndex());
        assertFalse(checkout.q.shown);

        // Cancelling finishes with RESULT_CANCELED, a CANCELLED status and the CashFreeResponse
        // type.
        checkout.findViewById(R.id.cf_cancel).performClick();
        assertTrue(checkout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
        assertEquals("CANCELLED", shadowOf(checkout).getResultIntent().getStringExtra("txStatus"));
        assertEquals("CashFreeResponse", shadowOf(checkout).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void leavingBeforeThePaymentIsCreatedCancels() throws Exception {
        open("2");
        // This payment host takes the order and never answers it.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The checkout takes its host from this property, so its requests go to the silent
            // socket.
            System.setProperty("cashfree.host", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            CFPaymentActivity checkout = checkout();
            checkout.onBackPressed();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(checkout.isFinishing());
            assertEquals("CANCELLED", shadowOf(checkout).getResultIntent().getStringExtra("txStatus"));
        }
    }

    @Test
    public void subscribeWithStripe_cancelledSheetChangesNothing_andCarrierPlanOpensTelecom() throws Exception {
        open("2");
        ((SubscriptionAdapter.SubscriptionDetailViewHolder) row(0)).buttonSubscribePlan.performClick();
        // The second payment option prepares a payment sheet; its client secret is awaited before
        // the sheet's settings are read.
        choose(1);
        waitFor(() -> activity.paymentSheet.clientSecret != null);
        assertEquals("Example Streaming", activity.paymentSheet.configuration.merchantDisplayName);
        // Six seconds pass without the sheet completing, and the list still shows the same three
        // plans.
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
        // Subscribing through the API and then reloading shows four rows, with the active
        // subscription first.
        subscribeToMonthly();
        activity.presenter.loadSubscription("v3");
        waitFor(() -> activity.adapter.getItemCount() == 4);
        SubscriptionAdapter.ActiveSubscriptionViewHolder active = (SubscriptionAdapter.ActiveSubscriptionViewHolder) row(0);
        active.buttonUnsubscribe.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("Are you sure you want to unsubscribe Monthly?"));
        // Confirming the dialog reloads the list with the row marked as unsubscribed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((SubscriptionAdapter.ActiveSubscriptionViewHolder) row(0)).textUnSubscribed.getVisibility() == View.VISIBLE);

        // A second subscription adds a row, five in all, and puts the new active one at position
        // 1.
        subscribeToMonthly();
        activity.presenter.loadSubscription("v3");
        waitFor(() -> activity.adapter.getItemCount() == 5);
        active = (SubscriptionAdapter.ActiveSubscriptionViewHolder) row(1);
        active.buttonUnsubscribe.performClick();
        // The gateway's unsubscribe is called directly before the dialog is confirmed, and the
        // app's own attempt then ends in the generic toast.
        activity.presenter.repository.orderGateway.unsubscribeTelecom(1).execute();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
