package in.bradero.istream.ui.details;

import in.bradero.istream.models.OrderModel;

import data.ApiService;

/**
 * Holds the ApiService used for requests. DetailsCallback declares no methods and only marks
 * PresenterCallback.
 */
public final class PaymentRepository
{
  public PaymentRepository(ApiService orderGatewayArg)
  {
    this.api = orderGatewayArg;
  }

  public final ApiService api;

  public interface DetailsCallback
  {
  }

  public interface OrderCallback
  {
    void onOrderReceived(OrderModel order);

    void onFailure();
  }
}
