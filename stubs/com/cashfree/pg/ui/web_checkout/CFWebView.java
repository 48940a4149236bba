// Stand-in for the Cashfree PG SDK's web checkout WebView (the SDK is not served; field names are the
// SDK's obfuscated ones the callers use). a(...) loads the checkout: a form posting the payment params
// to the checkout page, which ApiClient.resolve moves to the local payment host setting (never the gateway).
package com.cashfree.pg.ui.web_checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import core.EventLogger;
import network.ApiClient;

public class CFWebView extends WebView {
    /** Referer sent with each page load; empty means the gateway's own. */
    public String g = "";
    /** The checkAction script run on each visited page. */
    public String c = "";
    /** Whether that script was fetched. */
    public boolean d;
    public final EventLogger f = new EventLogger();

    public CFWebView(Context context) {
        super(context);
    }

    public CFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(CFWebView webView, HashMap params) {
        String page = "TEST".equals(params.get("stage"))
                ? "https://test.cashfree.com/billpay/checkout/post/submit"
                : "https://www.cashfree.com/checkout/post/submit";
        String url = ApiClient.resolve(page);
        if (url == null) {
            webView.f.logEvent(10, webView.toString(), null);
            return;
        }
        StringBuilder html = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"")
                .append(TextUtils.htmlEncode(url)).append("\">");
        for (Object entry : params.entrySet()) {
            Map.Entry<?, ?> field = (Map.Entry<?, ?>) entry;
            html.append("<input type=\"hidden\" name=\"").append(TextUtils.htmlEncode(String.valueOf(field.getKey())))
                    .append("\" value=\"").append(TextUtils.htmlEncode(String.valueOf(field.getValue()))).append("\"/>");
        }
        html.append("</form></body></html>");
        webView.loadDataWithBaseURL(url, html.toString(), "text/html", "UTF-8", null);
    }
}
