package in.bradero.istream.ui.enter_mobile;

import api.OrderGateway;

/**
 * Gives the presenter the OrderGateway used to send the OTP request.
 */
public final class ServiceHolder {
  /**
   * Empty marker type; OtpRequestCallback casts it back to PresenterCallback to reach the
   * presenter.
   */
  public interface Callback {

  }

  public final OrderGateway api;

  public ServiceHolder(OrderGateway api) {
    this.api = api;
  }
}
