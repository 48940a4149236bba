package in.bradero.istream.ui.enter_mobile;

import data.ApiService;

/**
 * Gives the presenter the ApiService used to send the OTP request.
 */
public final class ServiceHolder {
  /**
   * Empty marker type; OtpRequestCallback casts it back to PresenterCallback to reach the
   * presenter.
   */
  public interface Callback {

  }

  public final ApiService api;

  public ServiceHolder(ApiService api) {
    this.api = api;
  }
}
