/*
 * Runs the email login once the consent dialog is confirmed. It reads both text fields, and if
 * both are non-empty it sends them with the stored FCM token to the login endpoint, handing the
 * result to LoginResponseCallback. Otherwise it shows a toast.
 */
package in.bradero.istream.ui.login;

import android.widget.Toast;

import consent.RegisterController;

public final class LoginConfirmListener implements RegisterController.RegisterDialogListener {
  public final LoginActivity activity;

  public LoginConfirmListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Cancelling leaves the form as it is and sends nothing.
   */
  @Override
  public final void onCancel() {
    
  }

  @Override
  public final void onConfirm() {
    LoginPresenter presenter = activity.presenter;
    String email = activity.textEmail.getText().toString();
    String password = activity.textPassword.getText().toString();
    // Only length is checked, so a field holding just spaces counts as filled.
    if (email.length() != 0 && password.length() != 0) {
      EmailLoginTarget target = new EmailLoginTarget(presenter);
      LoginRepository repository = presenter.repository;
      // Falls back to an empty string when no FCM token has been saved yet.
      String fcmToken = repository.sessionStore.preferences.getString("fcm_token", "");
      repository.apiService.login(email, password, fcmToken).enqueue(new LoginResponseCallback(repository, target));
    } else {
      LoginActivity view = (LoginActivity) presenter.view;
      Toast.makeText(view, "Please fill all fields", Toast.LENGTH_SHORT).show();
    }
  }
}
