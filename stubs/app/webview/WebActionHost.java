// Stand-in for the Cashfree PG SDK's web checkout host interface (the SDK is not served).
package app.webview;

public interface WebActionHost {
    void hideActionUI();
}
