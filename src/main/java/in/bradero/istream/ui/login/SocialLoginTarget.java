/*
 * Carries the presenter to SocialLoginResponseCallback, which casts back to this class to reach
 * the view.
 */
package in.bradero.istream.ui.login;

public final class SocialLoginTarget implements LoginRepository.SocialLoginListener {
  public final LoginPresenter presenter;

  public SocialLoginTarget(LoginPresenter presenter) {
    this.presenter = presenter;
  }
}
