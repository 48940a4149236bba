/*
 * Success callback that stores the returned string in the view's c, which CheckoutWebViewClient
 * later places before its checkAction call. A non-empty result sets d true and logs event 7; null
 * or empty logs event 8 and leaves d unchanged. In every case CFWebView.a then runs with the
 * stored params.
 */
package app.checkout;

import com.cashfree.pg.ui.web_checkout.CFWebView;

import app.callbacks.SuccessCallback;

import java.util.HashMap;

public final class WebPageCallback implements SuccessCallback {
    public final HashMap params;
    public final CFWebView webView;

    public WebPageCallback(CFWebView webView, HashMap params) {
        this.webView = webView;
        this.params = params;
    }

    @Override
    public final void onSuccess(String resultVal) {
        this.webView.c = resultVal;
        if (resultVal != null && !resultVal.isEmpty()) {
            this.webView.d = true;
            this.webView.f.logEvent(7, this.toString(), (HashMap) null);
        } else {
            this.webView.f.logEvent(8, this.toString(), (HashMap) null);
        }

        CFWebView.a(this.webView, this.params);
    }
}
