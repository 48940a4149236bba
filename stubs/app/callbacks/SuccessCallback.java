// Stand-in for the Cashfree PG SDK's network success callback (the SDK is not served): gets the reply body.
package app.callbacks;

public interface SuccessCallback {
    void onSuccess(String response);
}
