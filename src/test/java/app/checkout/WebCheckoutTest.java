package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

import in.bradero.istream.R;
import payment.CFResponseHandler;

/** D12: the web checkout helpers on the SDK's checkout screen, and CFResponseHandler's result. */
@RunWith(RobolectricTestRunner.class)
public class WebCheckoutTest {

    private CFPaymentActivity start() {
        System.setProperty("cashfree.host", "http://127.0.0.1:8089/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CFPaymentActivity.class)
                .putExtra("stage", "TEST").putExtra("orderId", "o1").putExtra("orderAmount", "50");
        return Robolectric.buildActivity(CFPaymentActivity.class, intent).setup().get();
    }

    @After
    public void clearHost() {
        System.clearProperty("cashfree.host");
    }

    @Test
    public void checkoutPageNavigationProgressOtpAndCancel() {
        CFPaymentActivity activity = start();
        CFWebView webView = activity.o;
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://127.0.0.1:8089/billpay/checkout/post/submit", web.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("name=\"orderId\" value=\"o1\""));

        // Every page is loaded again by the client: http becomes https, with the referer.
        CheckoutWebViewClient client = (CheckoutWebViewClient) web.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://bank.example/acs?x=1"));
        assertEquals("https://bank.example/acs?x=1", web.getLastLoadedUrl());
        assertEquals(Map.of("Referer", "https://www.cashfree.com/"), web.getLastAdditionalHttpHeaders());
        webView.g = "https://shop.example/";
        client.shouldOverrideUrlLoading(webView, "https://bank.example/otp");
        assertEquals(Map.of("Referer", "https://shop.example/"), web.getLastAdditionalHttpHeaders());

        // The fetched checkAction script runs on each visited page; the Cashfree page gets the app version.
        new WebPageCallback(webView, activity.params).onSuccess("var a=1;");
        assertTrue(webView.d);
        client.doUpdateVisitedHistory(webView, "https://bank.example/otp", false);
        assertEquals(View.GONE, activity.findViewById(R.id.cf_action_ui).getVisibility());
        assertEquals("var a=1; checkAction('https://bank.example/otp');", web.getLastEvaluatedJavascript());
        client.doUpdateVisitedHistory(webView, "https://payments.cashfree.com/order", false);
        assertEquals(" setAPPVersion('1.7.8');", web.getLastEvaluatedJavascript());
        new WebErrorCallback(webView, activity.params).onError("timeout");
        assertFalse(webView.d);

        ProgressChromeClient chrome = (ProgressChromeClient) web.getWebChromeClient();
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, activity.j.getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader).getVisibility());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.j.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());

        // The OTP dialog is shown once.
        new ShowOtpRunnable(activity, 6, 30).run();
        new ShowOtpRunnable(activity, 6, 30).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.q == activity.getSupportFragmentManager().findFragmentByTag("OtpFragment"));
        assertTrue(activity.q.shown);

        // Going back returns to the first page of the history.
        web.pushEntryToHistory("https://a.example/1");
        web.pushEntryToHistory("https://a.example/2");
        web.pushEntryToHistory("https://a.example/3");
        new GoBackDialogListener(activity).onClick(null, 0);
        assertEquals(0, webView.copyBackForwardList().getCurrentIndex());
        assertFalse(activity.q.shown);

        activity.findViewById(R.id.cf_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("CANCELLED", shadowOf(activity).getResultIntent().getStringExtra("txStatus"));
        assertEquals("CashFreeResponse", shadowOf(activity).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void aResponseWithoutTxStatusFails() {
        CFPaymentActivity activity = start();
        CFResponseHandler.handleResponse(activity, new HashMap<>());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("FAILED", data.getStringExtra("txStatus"));
        assertEquals("Unable to process your request", data.getStringExtra("txMsg"));

        CFPaymentActivity pending = start();
        HashMap<String, String> reply = new HashMap<>();
        reply.put("txStatus", "PENDING");
        CFResponseHandler.handleResponse(pending, reply);
        assertEquals(Activity.RESULT_OK, shadowOf(pending).getResultCode());
    }
}
