/*
 * Connects the consent dialog to the Facebook SDK: confirming asks for the public_profile and
 * email read permissions, and cancelling does nothing.
 */
package auth;

import com.facebook.login.LoginManager;

import consent.RegisterController;

import in.bradero.istream.ui.login.LoginActivity;

import java.util.Arrays;

/** Confirming the Facebook consent starts the Facebook login; its result goes to FacebookLoginCallback. */
public final class FacebookConsentListener implements RegisterController.RegisterDialogListener {
    public final LoginActivity activity;

    public FacebookConsentListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The activity is passed so that the SDK can open its login screen from it.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }
}
