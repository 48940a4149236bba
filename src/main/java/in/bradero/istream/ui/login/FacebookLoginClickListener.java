/*
 * Debounced click handler that forwards a tap on the Facebook sign-in area to
 * LoginActivity.fbLogin, which opens the consent dialog.
 */
package in.bradero.istream.ui.login;

public final class FacebookLoginClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final LoginActivity activity;

  public FacebookLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(android.view.View v) {
    activity.fbLogin();
  }
}
