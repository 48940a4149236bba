package in.bradero.istream.ui.details;

import in.bradero.istream.models.OrderModel;

import d7.OrderGateway;

/**
 * Holds the OrderGateway used for requests. DetailsCallback declares no methods and only marks
 * PresenterCallback.
 */
public final class PaymentRepository
{
  public PaymentRepository(OrderGateway orderGatewayArg)
  {
    this.api = orderGatewayArg;
  }

  public final OrderGateway api;

  public interface DetailsCallback
  {
  }

  public interface OrderCallback
  {
    void onOrderReceived(OrderModel order);

    void onFailure();
  }
}
