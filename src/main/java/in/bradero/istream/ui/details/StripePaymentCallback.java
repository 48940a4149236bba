/*
 * Presents the fragment's Stripe PaymentSheet for an order. The order's token is passed as the
 * PaymentIntent client secret, and the sheet gets a fixed merchant display name. When the
 * presenter's view is gone, the order is dropped, and onFailure does nothing.
 */
package in.bradero.istream.ui.details;

import com.stripe.android.paymentsheet.PaymentSheet;

import in.bradero.istream.models.OrderModel;

public final class StripePaymentCallback implements PaymentRepository.OrderCallback
{

  @Override
  public final void onOrderReceived(OrderModel order)
  {
    if (this.presenter.view != null)
    {
      DetailsFragment fragment = (DetailsFragment)this.presenter.view;

      String intentToken = order.token;
      // The sheet was created in onCreateView; the cast needs the view to be a DetailsFragment.
      PaymentSheet paymentSheet = fragment.paymentSheet;
      PaymentSheet.Configuration config = new PaymentSheet.Configuration("ExampleStream");

      paymentSheet.presentWithPaymentIntent(intentToken, config);
    }
  }

  @Override
  public final void onFailure()
  {
  }

  public StripePaymentCallback(DetailsFragmentPresenter detailsFragmentPresenterArg)
  {
    this.presenter = detailsFragmentPresenterArg;
  }

  public final DetailsFragmentPresenter presenter;
}
