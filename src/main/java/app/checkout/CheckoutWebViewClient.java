/*
 * Takes over navigation inside a CFWebView. The client reloads every URL the page tries to open
 * itself, adds a Referer header, and rewrites plain http to https. Each history update hides the
 * host's action UI. On pages outside the two checkout hosts it then runs the script held in the
 * view's c, followed by checkAction with the quoted URL. On the payments host it sets an app
 * version through JavaScript instead.
 */
package app.checkout;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;

import app.webview.WebActionHost;

import java.util.HashMap;

import org.json.JSONObject;

public final class CheckoutWebViewClient extends WebViewClient {
    public final CFWebView webView;
    public final WebActionHost host;

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        HashMap<String, String> headers = new HashMap<>();
        // When the view's g string is empty, the fixed site address is sent as the Referer.
        headers.put("Referer", this.webView.g.isEmpty() ? "https://www.cashfree.com/" : this.webView.g);
        if (!url.startsWith("http://")) {
            this.webView.loadUrl(url, headers);
        } else {
            String proxy = url.replace("http://", "https://");
            this.webView.loadUrl(proxy, headers);
        }
        // Returning true tells the WebView that the client handled the load, so the WebView does
        // not load the original URL itself.
        return true;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        ((CFPaymentActivity) this.host).hideActionUI();
        if (!url.startsWith("https://www.cashfree.com/") && !url.startsWith("https://payments.cashfree.com/")) {
            if (!this.webView.c.isEmpty()) {
                // JSONObject.quote turns the URL into a quoted, escaped string literal, so quotes
                // inside the URL cannot break the script.
                this.webView.evaluateJavascript(this.webView.c + " checkAction(" + JSONObject.quote(url) + ");", null);
            }
        }

        if (url.startsWith("https://payments.cashfree.com/")) {
            this.webView.evaluateJavascript(" setAPPVersion('1.7.8');", null);
        }

    }

    public CheckoutWebViewClient(CFWebView webView, WebActionHost host) {
        this.webView = webView;
        this.host = host;
    }
}
