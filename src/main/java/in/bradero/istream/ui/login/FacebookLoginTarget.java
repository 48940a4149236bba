/*
 * Carries the presenter to FacebookProfileCallback, which casts back to this class to reach it.
 */
package in.bradero.istream.ui.login;

public final class FacebookLoginTarget implements LoginRepository.FacebookLoginListener {

  public final LoginPresenter presenter;

  public FacebookLoginTarget(LoginPresenter presenter) {
    this.presenter = presenter;
  }
}
