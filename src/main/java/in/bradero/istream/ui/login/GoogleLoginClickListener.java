/*
 * Debounced click handler that forwards a tap on the Google sign-in area to
 * LoginActivity.googleLogin, which opens its consent dialog.
 */
package in.bradero.istream.ui.login;

public final class GoogleLoginClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final LoginActivity activity;

  public GoogleLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(android.view.View v) {
    activity.googleLogin();
  }
}
