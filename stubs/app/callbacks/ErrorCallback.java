// Stand-in for the Cashfree PG SDK's network error callback (the SDK is not served): gets the error message.
package app.callbacks;

public interface ErrorCallback {
    void onError(String error);
}
