// Stand-in for Facebook Login (com.facebook:facebook-login), which can't be had here.
package com.facebook;

/** How the login result is handed to the app. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
