// Stand-in for the Cashfree PG SDK's event logger (the SDK is not served): writes each numbered SDK event
// to the Android log instead of the SDK's analytics.
package core;

import android.util.Log;

import java.util.Map;

public final class EventLogger {
    public void logEvent(int event, String source, Map<String, String> extra) {
        Log.d("CFEvent", event + " " + source + (extra == null ? "" : " " + extra));
    }
}
