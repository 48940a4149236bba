// Stand-in for Stripe 3DS2's web view client (the Stripe SDK is a stand-in here): only its form-submit listener.
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2WebViewClient {

    public interface OnHtmlSubmitListener {
        void onHtmlSubmit(String data);
    }
}
