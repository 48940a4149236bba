/*
 * Debounced click handler that forwards a tap on the register button to
 * LoginActivity.gotoRegister.
 */
package in.bradero.istream.ui.login;

public final class RegisterClickListener extends butterknife.internal.DebouncingOnClickListener {
  public final LoginActivity activity;

  public RegisterClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(android.view.View v) {
    activity.gotoRegister();
  }
}
