// Stand-in for Facebook's app-events analytics (com.facebook:facebook-core), which can't be had here: sends nothing.
package com.facebook.appevents;

import android.app.Application;

/** Stand-in: app activation is an analytics event to Facebook; here it is only logged. */
public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        android.util.Log.i("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
