/*
 * Debounced click handler that forwards a tap on the login button to LoginActivity.loginPressed,
 * which opens the consent dialog.
 */
package in.bradero.istream.ui.login;

public final class LoginClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final LoginActivity activity;

  public LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(android.view.View v) {
    activity.loginPressed();
  }
}
