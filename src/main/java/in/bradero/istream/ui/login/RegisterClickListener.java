package in.bradero.istream.ui.login;

public final class RegisterClickListener extends p4.b_2 {
  public final LoginActivity activity;

  public RegisterClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    activity.gotoRegister();
  }
}
