/*
 * Debounced click handler that forwards a tap on the forgot-password button to
 * LoginActivity.forgotPassword, which opens the reset page.
 */
package in.bradero.istream.ui.login;

public final class ForgotPasswordClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final LoginActivity activity;

  public ForgotPasswordClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(android.view.View v) {
    activity.forgotPassword();
  }
}
