/*
 * Handles the outcome of the Facebook login. On success it sends an asynchronous Graph request for
 * the current user. A cancelled login is ignored, and an error is only logged.
 */
package auth;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;

import in.bradero.istream.ui.login.FacebookLoginTarget;
import in.bradero.istream.ui.login.FacebookProfileCallback;
import in.bradero.istream.ui.login.LoginActivity;

/**
 * Result of the Facebook login: on success asks the Graph API for the user's id, name and email,
 * which FacebookProfileCallback sends to socialLogin.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        Bundle parameters = new Bundle();
        // The fields parameter limits the reply to these three comma-separated fields.
        parameters.putString("fields", "id,name,email");
        // executeAsync returns at once. The reply reaches FacebookProfileCallback later, and that
        // callback passes it to the activity's presenter through FacebookLoginTarget.
        new GraphRequest(result.getAccessToken(), "me", parameters, HttpMethod.GET,
                new FacebookProfileCallback(new FacebookLoginTarget(activity.presenter))).executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        // A failed login leaves the screen unchanged; only the error message is written to the
        // log.
        Log.e("ERR", "Facebook login: " + error.getMessage());
    }
}
