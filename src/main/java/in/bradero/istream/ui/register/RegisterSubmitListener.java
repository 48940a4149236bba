/*
 * Reads the registration form when RegisterController's dialog is confirmed, checks it and sends
 * it. An empty name, email, mobile number or password, or passwords that do not match, produce a
 * toast and no request. Otherwise the API register call is queued with the stored fcm_token and a
 * RegisterResponseCallback. Cancelling does nothing.
 */
package in.bradero.istream.ui.register;

import consent.RegisterController;

public final class RegisterSubmitListener implements RegisterController.RegisterDialogListener {
    public final RegisterActivity activity;

    @Override
    public final void onCancel() {
    }

    public RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    // Validates the form and sends the registration request
    @Override
    public final void onConfirm() {
        RegisterActivity registerActivity = this.activity;
        String selectedCountryCode = registerActivity.countryCodePicker.getSelectedCountryCode();
        String mobileNumber = registerActivity.textMobileNumber.getText().toString();
        RegisterPresenter registerPresenter = registerActivity.presenter;
        String name = registerActivity.textName.getText().toString();
        String email = registerActivity.textEmail.getText().toString();
        String password = registerActivity.textPassword.getText().toString();
        String repeatPassword = registerActivity.textRepeatPassword.getText().toString();
        // The repeat password is not part of this check. For example, password "abc" with an empty
        // repeat fails the equality test below and gives the mismatch message.
        if (password.length() == 0 || email.length() == 0 || name.length() == 0 || mobileNumber.length() == 0) {
            ((RegisterActivity) registerPresenter.view).showToast("Please enter all fields");
        } else if (password.equals(repeatPassword)) {
            RegisterFailureHandler callback = new RegisterFailureHandler(registerPresenter);
            RegisterInteractor interactor = registerPresenter.interactor;
            // A missing fcm_token is sent as an empty string. The call runs asynchronously, and
            // its result arrives in RegisterResponseCallback.
            interactor.remoteApi.register(name, email, selectedCountryCode, mobileNumber, password, interactor.localStorage.preferences.getString("fcm_token", "")).enqueue(new RegisterResponseCallback(interactor, callback));
        } else {
            ((RegisterActivity) registerPresenter.view).showToast("Passwords do not match");
        }
    }
}
