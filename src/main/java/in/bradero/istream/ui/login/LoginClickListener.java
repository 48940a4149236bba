package in.bradero.istream.ui.login;

public final class LoginClickListener extends p4.b_2 {
  public final LoginActivity activity;

  public LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    activity.loginPressed();
  }
}
