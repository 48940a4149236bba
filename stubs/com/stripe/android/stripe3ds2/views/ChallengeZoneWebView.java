// Stand-in for Stripe 3DS2's challenge web view (the Stripe SDK is a stand-in here): its submit lambda
// a keeps the form data the challenge page submitted.
package com.stripe.android.stripe3ds2.views;

public class ChallengeZoneWebView {
    public String submittedData;

    public static void a(ChallengeZoneWebView view, String data) {
        view.submittedData = data;
    }
}
