// Stand-in for the Cashfree PG SDK's core.PaymentSession (the SDK is not served): the event a payment
// screen sends when it returns its result (code 10). The SDK would report it to its servers; here it
// goes to the Android log.
package core;

import android.app.Activity;
import android.util.Log;

public final class PaymentSession {
    public final int code;
    public long preparedAt;

    public PaymentSession(int code) {
        this.code = code;
    }

    public void prepare() {
        preparedAt = System.currentTimeMillis();
    }

    public void dispatch(Activity activity) {
        Log.d("CFSession", "session event " + code + " from " + activity.getClass().getSimpleName() + " at " + preparedAt);
    }
}
