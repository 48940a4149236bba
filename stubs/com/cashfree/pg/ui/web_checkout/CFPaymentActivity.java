// Stand-in for the Cashfree PG SDK's web checkout screen (the SDK is not served; member names are the
// SDK's obfuscated ones the callers use). It is a payment.BasePaymentActivity: it shows the checkout WebView
// with the in-tree clients, creates the payment (submitPayment) with the params of its intent and, once
// created, loads the checkout form (CFWebView.a) with them. Cancel (m) returns CANCELLED through
// CFResponseHandler; it never reports a payment as successful by itself.
package com.cashfree.pg.ui.web_checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import java.util.HashMap;

import org.json.JSONObject;

import app.checkout.CancelClickListener;
import app.checkout.CheckoutWebViewClient;
import app.checkout.ProgressChromeClient;
import app.otp.OtpDialogFragment;
import app.webview.WebActionHost;
import core.EventLogger;
import in.bradero.istream.R;
import payment.BasePaymentActivity;
import payment.CFResponseHandler;

public class CFPaymentActivity extends BasePaymentActivity implements WebActionHost {
    /** Web loading timeout, in seconds. */
    public static int L = 30;

    /** The base's logger, under the name the checkout pieces use. */
    public final EventLogger g = logger;
    public CFWebView o;
    public ProgressBar j;
    public OtpDialogFragment q;
    /** Whether the OTP dialog was shown. */
    public boolean y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_activity_payment);
        o = findViewById(R.id.cf_web_view);
        j = findViewById(R.id.cf_progress);
        findViewById(R.id.cf_cancel).setOnClickListener(new CancelClickListener(this));
        o.setWebViewClient(new CheckoutWebViewClient(o, this));
        o.setWebChromeClient(new ProgressChromeClient(this));
        submitPayment(paymentMode);
    }

    @Override
    public void onPaymentCreated(JSONObject jsonObject) {
        CFWebView.a(o, params);
    }

    /** Cancels the payment. */
    public void m() {
        HashMap<String, String> result = new HashMap<>();
        result.put("txStatus", "CANCELLED");
        result.put("txMsg", "Payment cancelled");
        CFResponseHandler.handleResponse(this, result);
    }

    @Override
    public void hideActionUI() {
        findViewById(R.id.cf_action_ui).setVisibility(View.GONE);
    }
}
