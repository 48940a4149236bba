// Stand-in for the Facebook SDK (com.facebook:facebook-core), which can't be had here: only the members the app calls.
package com.facebook;

import android.content.Context;

/** Stand-in: remembers that the SDK was started, with the application context. */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
