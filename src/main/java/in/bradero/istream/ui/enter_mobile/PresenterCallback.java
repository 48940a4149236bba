/*
 * Carries the presenter so OtpRequestCallback can reach its view when the reply arrives.
 */
package in.bradero.istream.ui.enter_mobile;

public final class PresenterCallback implements ServiceHolder.Callback {
  public final EnterMobilePresenter presenter;

  public PresenterCallback(EnterMobilePresenter presenter) {
    this.presenter = presenter;
  }
}
