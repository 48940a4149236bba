// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Gives the intent of the sign-in screen; its result is read by GoogleSignIn.getSignedInAccountFromIntent. */
public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
