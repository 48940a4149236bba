// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had here.
package com.google.android.gms.auth.api.signin;

/** A signed-in Google user, as a run or a test gives it to GoogleSignIn.setAccount. */
public final class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final String idToken;

    public GoogleSignInAccount(String displayName, String email, String idToken) {
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
