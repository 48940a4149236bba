package in.bradero.istream.ui.login;

public final class FacebookLoginClickListener extends p4.b_2 {
  public final LoginActivity activity;

  public FacebookLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    activity.fbLogin();
  }
}
