/*
 * Takes a created order and either sends the user to mobile verification or starts a
 * PaymentService payment. An order with status 2 opens EnterMobileActivity from the presenter's
 * fragment and stops. Any other status uses the PaymentService shared through AppContainer,
 * creating it first if it is missing. It passes a parameter map built from the order, the
 * constructor's amount, the stored user name and two string resources. The presenter's context
 * must be a MainActivity, because doPayment receives it cast to that type.
 */
package in.bradero.istream.ui.details;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import in.bradero.istream.R;
import in.bradero.istream.models.OrderModel;
import in.bradero.istream.ui.enter_mobile.EnterMobileActivity;
import in.bradero.istream.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import container.AppContainer;
import payment.PaymentService;

public final class CashfreePaymentCallback implements PaymentRepository.OrderCallback
{
  public final int orderAmount;
  public final DetailsFragmentPresenter presenter;

  @Override
  public final void onOrderReceived(OrderModel order)
  {

    // With status 2 no payment starts in this call. Nothing is shown either when the presenter's
    // view has already been cleared.
    if (order.status == 2)
    {
      if (this.presenter.view != null)
      {
        Toast.makeText(((DetailsFragment)this.presenter.view).getContext(), "Mobile verification needed to proceed.", Toast.LENGTH_SHORT).show();
        ((DetailsFragment)this.presenter.view).startActivity(new Intent(((DetailsFragment)this.presenter.view).getActivity(), EnterMobileActivity.class));
      }
      return;
    }

    // The SDK instance is created on first use and shared through AppContainer.paymentService.
    if (AppContainer.paymentService == null)
    {
      synchronized (PaymentService.class)
      {
        AppContainer.paymentService = new PaymentService();
      }
    }
    PaymentService sdk = AppContainer.paymentService;

    Map<String, String> hashMap = new HashMap<>();

    hashMap.put("appId", presenter.context.getString(R.string.cashfree_app_id));

    hashMap.put("orderId", String.valueOf(order.id));

    // The amount comes from the constructor and not from the order: a price of 199 is sent as
    // "199".
    hashMap.put("orderAmount", String.valueOf(orderAmount));

    hashMap.put("orderNote", "Video Purchase Android");

    // A missing user name gives an empty customerName instead of null.
    String username = presenter.session.preferences.getString("user_name", "");

    hashMap.put("customerName", username);

    String phone = order.phone;

    hashMap.put("customerPhone", phone);

    String email = order.email;

    hashMap.put("customerEmail", email);

    hashMap.put("orderCurrency", "INR");

    String notifyUrl = order.notify_url;

    hashMap.put("notifyUrl", notifyUrl);

    // This cast throws ClassCastException if the presenter was built with any other kind of
    // Context.
    MainActivity activity = (MainActivity) presenter.context;

    String tokenStr = order.token;

    Context ctx = presenter.context;

    String mode = ctx.getString(R.string.cashfree_mode);

    sdk.doPayment(activity, hashMap, tokenStr, mode);
  }

  /**
   * A failed order request ends silently here, with no message to the user.
   */
  @Override
  public final void onFailure()
  {
  }

  public CashfreePaymentCallback(DetailsFragmentPresenter detailsFragmentPresenterArg, int i)
  {
    this.presenter = detailsFragmentPresenterArg;
    this.orderAmount = i;
  }
}
