// Stand-in for Facebook Login (com.facebook:facebook-login), which can't be had here.
package com.facebook;

import android.content.Intent;

/**
 * Stand-in: the real one routes the login activity's result to the registered callback. The
 * stand-in LoginManager hands its result over directly, so no activity result is its own.
 */
public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
