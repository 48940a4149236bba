/*
 * Error counterpart of WebPageCallback. On any error it logs event 9 through the view's f, calls
 * the static CFWebView.a with the stored params, and sets the view's d to false. The error text
 * itself is not used.
 */
package app.checkout;

import com.cashfree.pg.ui.web_checkout.CFWebView;

import app.callbacks.ErrorCallback;

import java.util.HashMap;

public final class WebErrorCallback implements ErrorCallback {
    public final HashMap params;
    public final CFWebView webView;

    public WebErrorCallback(CFWebView webView, HashMap params) {
        this.webView = webView;
        this.params = params;
    }

    @Override
    public final void onError(String error) {
        this.webView.f.logEvent(9, this.toString(), (HashMap) null);
        CFWebView.a(this.webView, this.params);
        this.webView.d = false;
    }
}
