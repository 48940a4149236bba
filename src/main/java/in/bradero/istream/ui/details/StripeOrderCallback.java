/*
 * Turns a Retrofit order response into PaymentRepository.OrderCallback calls for the Stripe flow.
 * Only a 200 status with a non-null OrderModel reaches onOrderReceived; other codes, empty bodies
 * and network errors call onFailure.
 */
package in.bradero.istream.ui.details;

import android.util.Log;

import in.bradero.istream.models.OrderModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StripeOrderCallback implements Callback<OrderModel>
{
  public StripeOrderCallback(StripePaymentCallback callback)
  {
    this.callback = callback;
  }

  public final PaymentRepository.OrderCallback callback;

  @Override
  public final void onFailure(Call<OrderModel> call, Throwable th)
  {
    // String.valueOf keeps a null message from reaching Log.e.
    Log.e("ERR", String.valueOf(th.getMessage()));
    this.callback.onFailure();
  }

  @Override
  public final void onResponse(Call<OrderModel> call, Response<OrderModel> response)
  {
    if (response.code() == 200)
    {
      OrderModel order = response.body();

      if (order != null)
      {
        this.callback.onOrderReceived(order);
        return;
      }
    }
    this.callback.onFailure();
  }
}
