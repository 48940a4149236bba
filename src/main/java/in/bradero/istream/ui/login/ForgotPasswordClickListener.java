package in.bradero.istream.ui.login;

public final class ForgotPasswordClickListener extends p4.b_2 {
  public final LoginActivity activity;

  public ForgotPasswordClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    activity.forgotPassword();
  }
}
