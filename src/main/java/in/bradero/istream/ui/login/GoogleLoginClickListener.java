package in.bradero.istream.ui.login;

public final class GoogleLoginClickListener extends p4.b_2 {
  public final LoginActivity activity;

  public GoogleLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    activity.googleLogin();
  }
}
