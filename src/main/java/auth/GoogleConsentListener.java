package auth;

import consent.RegisterController;

import in.bradero.istream.ui.login.LoginActivity;

/** Confirming the Google consent starts the Google sign-in; its result comes back with request code 1. */
public final class GoogleConsentListener implements RegisterController.RegisterDialogListener {
    public final LoginActivity activity;

    public GoogleConsentListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 1);
    }
}
