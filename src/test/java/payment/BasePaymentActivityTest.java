package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** D12: BasePaymentActivity creates the payment, polls its status and returns the result, on a local payment host. */
@RunWith(RobolectricTestRunner.class)
public class BasePaymentActivityTest {

    /** A payment screen of the SDK as its subclasses are: once the payment is created it waits (state 3) and polls. */
    public static class UpiPaymentActivity extends BasePaymentActivity {
        JSONObject created;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            submitPayment(paymentMode);
        }

        @Override
        public void onPaymentCreated(JSONObject jsonObject) {
            created = jsonObject;
            state = 3;
            verifyPaymentStatus();
        }
    }

    private HttpServer server;
    /** "path Authorization body" of each request. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** Replies by path suffix, in turn; the last one repeats. A reply "500" is that HTTP status. */
    private final Map<String, List<String>> replies = new ConcurrentHashMap<>();

    @Before
    public void startPaymentHost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            String reply = "404";
            for (Map.Entry<String, List<String>> entry : replies.entrySet()) {
                if (path.endsWith(entry.getKey())) {
                    List<String> queue = entry.getValue();
                    reply = queue.size() > 1 ? queue.remove(0) : queue.get(0);
                }
            }
            boolean status = reply.matches("\\d+");
            byte[] bytes = (status ? "" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status ? Integer.parseInt(reply) : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("cashfree.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopPaymentHost() {
        server.stop(0);
        System.clearProperty("cashfree.host");
    }

    private void reply(String path, String... bodies) {
        replies.put(path, new ArrayList<>(List.of(bodies)));
    }

    private UpiPaymentActivity startPayment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpiPaymentActivity.class)
                .putExtra("stage", "TEST").putExtra("appId", "app1").putExtra("orderId", "o1")
                .putExtra("orderAmount", "50").putExtra("tokenData", "tok").putExtra("customerPhone", "9999999999");
        return Robolectric.buildActivity(UpiPaymentActivity.class, intent).setup().get();
    }

    /** Runs the main looper, moving its clock on by step each turn (the status poll waits 2.5 s), until condition holds. */
    private static void await(long step, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent result(Activity activity, int code) {
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("CashFreeResponse", data.getStringExtra("type"));
        return data;
    }

    @Test
    public void createsThePaymentPollsItsStatusAndReturnsTheResult() throws Exception {
        reply("billpay/checkout/post/upi-submit", "{\"status\":\"OK\",\"transactionId\":\"t1\",\"jwtToken\":\"j1\"}");
        reply("billpay/upi/checkStatusPayRequest", "{\"txStatus\":\"PENDING\"}", "{\"txStatus\":\"SUCCESS\",\"orderId\":\"o1\",\"referenceId\":\"r1\"}");
        UpiPaymentActivity activity = startPayment();
        assertEquals("Initiating Payment is shown", true, activity.progressDialog.isShowing());

        await(500, () -> requests.size() == 3 && activity.isFinishing());
        assertTrue(requests.get(0), requests.get(0).startsWith("/billpay/checkout/post/upi-submit Bearer tok "));
        assertTrue(requests.get(0).contains("orderId=o1") && requests.get(0).contains("orderAmount=50"));
        assertEquals("t1", activity.params.get("transactionId"));
        assertEquals("j1", activity.params.get("token"));
        assertEquals("OK", activity.created.getString("status"));
        assertTrue(requests.get(1), requests.get(1).startsWith("/billpay/upi/checkStatusPayRequest Bearer j1 "));
        assertTrue(requests.get(1).contains("transactionId=t1"));
        assertEquals(requests.get(1), requests.get(2));

        Intent data = result(activity, Activity.RESULT_OK);
        assertEquals("SUCCESS", data.getStringExtra("txStatus"));
        assertEquals("r1", data.getStringExtra("referenceId"));
        assertEquals("SUCCESS", activity.status);
    }

    @Test
    public void aFailedOrderRequestReturnsFailed() throws Exception {
        reply("checkout/post/upi-submit", "{\"status\":\"ERROR\",\"message\":\"Order expired\"}");
        UpiPaymentActivity refused = startPayment();
        await(500, refused::isFinishing);
        Intent data = result(refused, Activity.RESULT_OK);
        assertEquals("FAILED", data.getStringExtra("txStatus"));
        assertEquals("Order expired", data.getStringExtra("txMsg"));

        reply("checkout/post/upi-submit", "500");
        UpiPaymentActivity broken = startPayment();
        await(500, broken::isFinishing);
        assertEquals("Unable to process request.", result(broken, Activity.RESULT_OK).getStringExtra("txMsg"));
        assertEquals(null, broken.created);
    }

    @Test
    public void aStatusThatNeverSucceedsEndsCancelledAndOneWithoutTxStatusFails() throws Exception {
        reply("checkout/post/upi-submit", "{\"status\":\"OK\",\"transactionId\":\"t1\",\"jwtToken\":\"j1\"}");
        reply("upi/checkStatusPayRequest", "{\"txStatus\":\"PENDING\"}");
        reply("upi/droppedUserStatus", "{}");
        UpiPaymentActivity pending = startPayment();
        await(500, pending::isFinishing);
        assertEquals(6, requests.stream().filter(r -> r.contains("checkStatusPayRequest")).count());
        assertTrue(requests.get(7), requests.get(7).startsWith("/billpay/upi/droppedUserStatus Bearer j1 "));
        assertEquals("CANCELLED", result(pending, Activity.RESULT_OK).getStringExtra("txStatus"));

        reply("upi/checkStatusPayRequest", "{\"status\":\"OK\"}");
        UpiPaymentActivity unreadable = startPayment();
        await(500, unreadable::isFinishing);
        Intent data = result(unreadable, Activity.RESULT_OK);
        assertEquals("FAILED", data.getStringExtra("txStatus"));
        assertEquals("Error in payment verification", data.getStringExtra("txMsg"));
    }

    @Test
    public void backAsksFirstAndYesCancelsThePayment() throws Exception {
        reply("checkout/post/upi-submit", "{\"status\":\"OK\",\"transactionId\":\"t1\",\"jwtToken\":\"j1\"}");
        reply("upi/checkStatusPayRequest", "{\"txStatus\":\"PENDING\"}");
        reply("upi/droppedUserStatus", "{}");
        UpiPaymentActivity activity = startPayment();
        // The clock stays put: the next status poll (due in 2.5 s) does not run.
        await(0, () -> requests.size() == 2 && activity.retryCount == 1);

        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exiting payment", ((TextView) exit.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        exit.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(0, activity::isFinishing);
        assertTrue(requests.get(requests.size() - 1).startsWith("/billpay/upi/droppedUserStatus Bearer j1 "));
        assertEquals("CANCELLED", result(activity, Activity.RESULT_OK).getStringExtra("txStatus"));
    }
}
