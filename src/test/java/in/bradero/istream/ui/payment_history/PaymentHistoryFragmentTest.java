/*
 * Drives the payment-history screen against a local backend server that is started before each
 * test and stopped after it. The one test launches MainActivity through launchMain with "1" and
 * navigates to the screen. It then waits for two rows and checks their text and order.
 */
package in.bradero.istream.ui.payment_history;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Payment history: purchases and subscriptions in one list, newest first. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryFragmentTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    @Test
    public void historyListsSubscriptionsAndPurchasesNewestFirst() throws Exception {
        MainActivity main = launchMain("1");
        nav(main).navigate(R.id.paymentHistoryFragment);
        idle();
        PaymentHistoryFragment history = shown(main);
        RecyclerView list = history.getView().findViewById(R.id.recyclerViewPaymentHistory);
        // Rows arrive from the server after navigation, so the count is polled before any row text
        // is read.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Subscribed to Monthly", rowText(list, 0, R.id.payment_title));
        assertEquals("INR 199", rowText(list, 0, R.id.price));
        // Only the fixed prefix is compared; the date that follows it is not checked.
        assertTrue(rowText(list, 0, R.id.date).startsWith("Purchased on "));
        assertEquals("Festival Shorts (rental, ended)", rowText(list, 1, R.id.payment_title));
    }
}
