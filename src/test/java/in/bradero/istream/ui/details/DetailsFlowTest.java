/*
 * Exercises the video details screen inside a launched MainActivity against a local backend and a
 * local payment host. It checks what the screen shows, which activities its buttons start, and how
 * the two purchase routes end. Every test reaches the screen through open, which can be called
 * again within one test and then replaces main and fragment. top lays the list out so its holders
 * exist, nextStarted takes the next intent started from main, and choose picks a row of the latest
 * dialog. The payment host appends each request it receives to requests, and the Cashfree test
 * reads them back in arrival order.
 */
package in.bradero.istream.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static in.bradero.istream.ui.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.models.DetailsModel;
import in.bradero.istream.ui.enter_mobile.EnterMobileActivity;
import in.bradero.istream.ui.main.MainActivity;
import in.bradero.istream.ui.playback.PlaybackActivity;
import in.bradero.istream.ui.subscription.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The details screen opened in MainActivity (stored user) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailsFlowTest {
    /**
     * Started before every test; some tests stop it partway through, so stopServer has to tolerate
     * a second stop.
     */
    private BackendServer server;
    /**
     * Answers the two checkout paths with the canned JSON given in startServer.
     */
    private HttpServer paymentHost;
    /**
     * The payment host appends to this from its own handler thread while the test thread reads it,
     * hence a copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Both are reassigned by each call to open, so they refer to the most recently opened screen.
     */
    private MainActivity main;
    private DetailsFragment fragment;

    /**
     * The upi-submit reply carries jwtToken j1, and the Cashfree test later expects the
     * dropped-user request to send Bearer j1, which ties the two canned replies together.
     */
    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        paymentHost = AppTestSupport.startPaymentHost(Map.of(
                "checkout/post/upi-submit", "{\"status\":\"OK\",\"transactionId\":\"t1\",\"jwtToken\":\"j1\"}",
                "upi/droppedUserStatus", "{}"), requests);
    }

    /**
     * The payment host is stopped with no grace delay; the backend's stop throws when a test
     * already stopped it, and that exception is swallowed.
     */
    @After
    public void stopServer() throws Exception {
        paymentHost.stop(0);
        try {
            AppTestSupport.stop(server);
        } catch (RuntimeException alreadyStopped) {
            // some tests stop it themselves
        }
    }

    /**
     * The user name is stored before launch because the Cashfree checkout expects customerName
     * "User 2". Waiting for the home pager's adapter lets the home screen finish loading before
     * details are pushed. Idling the main looper runs the navigation transaction so the primary
     * navigation fragment is the new details fragment. A failed load also hides the progress view,
     * so open returns for unknown ids too.
     */
    private DetailsFragment open(String userId, String videoId) throws InterruptedException {
        AppTestSupport.prefs().edit().putString("user_name", "User " + userId).commit();
        main = AppTestSupport.launchMain(userId);
        ViewPager home = main.findViewById(R.id.homeViewPager);
        waitFor(() -> home.getAdapter() != null);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
        Bundle args = new Bundle();
        args.putString("VIDEO_ID", videoId);
        host.getNavController().navigate(R.id.detailsFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (DetailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> fragment.progressLoading.getVisibility() == View.GONE);
        return fragment;
    }

    /**
     * The list is never laid out by a window here, so it is measured and laid out at 1080 by 4000
     * to make the adapter bind its holders. The tall height fits both rows. Callers invoke it
     * again after every change because a reload can rebind position 0 to a new holder.
     */
    private DetailsAdapter.DetailsTopViewHolder top() {
        fragment.verticalRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        fragment.verticalRecycler.layout(0, 0, 1080, 4000);
        return (DetailsAdapter.DetailsTopViewHolder) fragment.verticalRecycler.findViewHolderForAdapterPosition(0);
    }

    /**
     * Each call removes the intent it returns from Robolectric's queue and gives null once nothing
     * more was started.
     */
    private Intent nextStarted() {
        return shadowOf((Activity) main).getNextStartedActivity();
    }

    /**
     * Clicks the list row at position item in the latest AlertDialog, then idles so the click
     * handler runs. On the buy dialog, 0 is "India" and 1 is "Other countries".
     */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the second "_"-separated piece of the token as an int, so "a_12_b" gives 12. A token
     * without "_" or with a non-numeric second piece throws.
     */
    private static int orderId(String token) {
        return Integer.parseInt(token.split("_")[1]);
    }

    /**
     * v1 yields exactly two rows: the top holder and a related-videos row. An unknown id leaves
     * the adapter empty and shows the error toast.
     */
    @Test
    public void loadsDetailsAndRelatedRow_orToastsOnFailure() throws Exception {
        open("1", "v1");
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("River of Stars", top().textTitle.getText().toString());
        assertEquals(View.VISIBLE, top().textCast.getVisibility());
        DetailsAdapter.RelatedVideosViewHolder related =
                (DetailsAdapter.RelatedVideosViewHolder) fragment.verticalRecycler.findViewHolderForAdapterPosition(1);
        assertEquals("Related Videos", related.textCategoryName.getText().toString());
        assertTrue(related.horizontalRecycler.getAdapter().getItemCount() > 0);

        open("1", "no-such-video");
        assertEquals("Error loading data", ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.adapter.getItemCount());
    }

    /**
     * The free video starts playback with CONTINUE 0 and the whole DetailsModel as a parcel.
     * Clicking play on v8 starts nothing. The paid v2 hides play as INVISIBLE, so it keeps its
     * layout space, and shows the buy button with its label.
     */
    @Test
    public void playOpensPlaybackForFreeVideo_butPaidVideoOnlyOffersBuy() throws Exception {
        open("1", "v1");
        assertEquals(View.VISIBLE, top().buttonPlay.getVisibility());
        top().buttonPlay.performClick();
        Intent play = nextStarted();
        assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v1", play.getStringExtra("VIDEO_ID"));
        assertEquals("River of Stars", play.getStringExtra("VIDEO_TITLE"));
        assertEquals(0, play.getIntExtra("CONTINUE", -1));
        assertEquals("v1", ((DetailsModel) play.getParcelableExtra("PLAY")).video.id);

        open("1", "v8");
        top().buttonPlay.performClick();
        assertNull(nextStarted());

        open("1", "v2");
        assertEquals(View.INVISIBLE, top().buttonPlay.getVisibility());
        assertEquals(View.VISIBLE, top().buttonBuy.getVisibility());
        assertEquals("Premium Content", top().textBuy.getText().toString());
    }

    /**
     * The icon changes immediately on click. The waitFor then polls the details API through the
     * presenter's repository until the server reports watchlist_status 1, and any exception counts
     * as not yet.
     */
    @Test
    public void watchListToggleFlipsIconAndServerState() throws Exception {
        open("1", "v1");
        top().buttonWatchList.performClick();
        assertEquals(R.drawable.ic_added_watchlist, shadowOf(top().buttonWatchList.getDrawable()).getCreatedFromResId());
        waitFor(() -> {
            try {
                return fragment.presenter.paymentRepository.api.fetchDetails("v1", "", 2).execute()
                        .body().video.watchlist_status == 1;
            } catch (Exception e) {
                return false;
            }
        });

        // The flip does not wait for the server: with the server gone the icon still turns back
        server.stop();
        // Lets the main looper drain before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        top().buttonWatchList.performClick();
        assertEquals(R.drawable.ic_add_watchlist, shadowOf(top().buttonWatchList.getDrawable()).getCreatedFromResId());
    }

    /**
     * The shared text is the watch URL built from the title with its spaces removed, followed by
     * the video id.
     */
    @Test
    public void shareSendsTheWatchLink() throws Exception {
        open("1", "v1");
        top().buttonShare.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://examplestream.example/watch/RiverofStars/v1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Only v6 carries an ad, and its click opens ACTION_VIEW on the model's ad_link; without an ad
     * the banner is GONE.
     */
    @Test
    public void adBannerOpensItsLink() throws Exception {
        open("1", "v6");
        assertEquals(View.VISIBLE, top().adBanner.getVisibility());
        top().adBanner.performClick();
        Intent ad = nextStarted();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals(fragment.model.video.ad_link, ad.getDataString());

        open("1", "v1");
        assertEquals(View.GONE, top().adBanner.getVisibility());
    }

    /**
     * v3 goes to the subscription screen with its id. v2 opens the country dialog and disables
     * buy, which is enabled again within two seconds of looper time.
     */
    @Test
    public void buyOrSubscribeRouting() throws Exception {
        open("1", "v3");
        top().buttonBuy.performClick();
        Intent subscribe = nextStarted();
        assertEquals(SubscriptionActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("v3", subscribe.getStringExtra("VIDEO_ID"));

        open("1", "v2");
        top().buttonBuy.performClick();
        assertFalse(top().buttonBuy.isEnabled());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("India", dialog.getListView().getAdapter().getItem(0).toString());
        assertEquals("Other countries", dialog.getListView().getAdapter().getItem(1).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(top().buttonBuy.isEnabled());
    }

    /**
     * User 2 with "Other countries" takes the Stripe route, and a non-null clientSecret marks that
     * the order was created. With no result set, six idle seconds leave the video unpaid. Clearing
     * clientSecret lets the second waitFor detect the new order. payOrder marks that order paid on
     * the server, the completed sheet result starts a reload, and afterwards paid is 1 and play is
     * visible.
     */
    @Test
    public void stripePurchase_cancelledStaysUnpaid_completedReloadsAsPaid() throws Exception {
        open("2", "v2");
        top().buttonBuy.performClick();
        choose(1);
        waitFor(() -> fragment.paymentSheet.clientSecret != null);
        assertEquals("ExampleStream", fragment.paymentSheet.configuration.merchantDisplayName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.INVISIBLE, top().buttonPlay.getVisibility());

        PaymentSheet.setNextResult(PaymentSheetResult.Completed.INSTANCE);
        fragment.paymentSheet.clientSecret = null;
        top().buttonBuy.performClick();
        choose(1);
        waitFor(() -> fragment.paymentSheet.clientSecret != null);
        server.payOrder(orderId(fragment.paymentSheet.clientSecret));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.progressLoading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> fragment.model.video.paid == 1);
        assertEquals(View.VISIBLE, top().buttonPlay.getVisibility());
    }

    /**
     * The server is stopped before buying. The sleep gives the failing request time to return on
     * its background thread, and the idle then runs its callback, so no sheet secret is ever set.
     */
    @Test
    public void failedOrderShowsNoSheet() throws Exception {
        open("2", "v2");
        server.stop();
        top().buttonBuy.performClick();
        choose(1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(fragment.paymentSheet.clientSecret);
    }

    /**
     * User 1 gets the mobile-verification toast and EnterMobileActivity is started for a result.
     * User 2 reaches the checkout, whose extras include the amount, the currency, the note and the
     * name stored by open.
     */
    @Test
    public void cashfreePurchase_needsMobile_elseCheckoutWhoseExitReloadsUnpaid() throws Exception {
        open("1", "v2");
        top().buttonBuy.performClick();
        choose(0);
        waitFor(() -> "Mobile verification needed to proceed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(EnterMobileActivity.class.getName(),
                shadowOf((Activity) main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        open("2", "v2");
        top().buttonBuy.performClick();
        choose(0);
        CFPaymentActivity checkout = AppTestSupport.checkout(main);
        Intent intent = checkout.getIntent();
        assertEquals("49", intent.getStringExtra("orderAmount"));
        assertEquals("INR", intent.getStringExtra("orderCurrency"));
        assertEquals("Video Purchase Android", intent.getStringExtra("orderNote"));
        assertEquals("User 2", intent.getStringExtra("customerName"));
        assertNotNull(intent.getStringExtra("orderId"));
        // The checkout creates the payment with the order's token, then shows its page.
        waitFor(() -> shadowOf(checkout.o).getLastLoadDataWithBaseURL() != null);
        // The first recorded request must carry the intent's tokenData as its Bearer token.
        assertTrue(requests.get(0).startsWith("/billpay/checkout/post/upi-submit Bearer " + intent.getStringExtra("tokenData") + " "));

        // Back asks first: No keeps the checkout, Yes reports the dropped user and cancels.
        checkout.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Exiting payment", ((TextView) exit.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checkout.isFinishing());
        checkout.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(checkout::isFinishing);
        // The dropped-user report authenticates with the jwtToken from the upi-submit reply, j1.
        assertTrue(requests.get(1).startsWith("/billpay/upi/droppedUserStatus Bearer j1 "));
        assertEquals("CANCELLED", shadowOf(checkout).getResultIntent().getStringExtra("txStatus"));

        // Delivering the checkout's cancelled result back to main makes details reload, which
        // shows progress first; after it settles the video is still unpaid.
        AppTestSupport.returnResult(main, checkout);
        assertEquals(View.VISIBLE, fragment.progressLoading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> fragment.progressLoading.getVisibility() == View.GONE);
        assertEquals(0, fragment.model.video.paid);
        assertEquals(View.INVISIBLE, top().buttonPlay.getVisibility());
    }
}
