/*
 * Turns the OTP request's result into navigation. A status other than 200, an empty body or a
 * transport failure shows a network-error toast, while success opens VerifyOtpActivity and closes
 * the entry screen. The activity is reached through the PresenterCallback, its presenter and that
 * presenter's view, so the callback must be a PresenterCallback and the view an
 * EnterMobileActivity or the casts throw.
 */
package in.bradero.istream.ui.enter_mobile;

import android.content.Intent;
import android.widget.Toast;

import entermobile.MobileView;

import in.bradero.istream.models.StatusModel;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpRequestCallback implements Callback<StatusModel> {

  public final ServiceHolder.Callback callback;

  public OtpRequestCallback(PresenterCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
    // Any other status fails here, including other 2xx codes such as 201.
    if (response.raw().code() != 200 || response.body() == null) {
      MobileView view = ((PresenterCallback) callback).presenter.view;

      if (view != null) {
        Toast.makeText((EnterMobileActivity) view,
            "Please check your network connection.", Toast.LENGTH_SHORT).show();
      }
      return;
    }

    MobileView view = ((PresenterCallback) callback).presenter.view;

    if (view != null) {
      EnterMobileActivity activity = (EnterMobileActivity) view;
      Intent intent = new Intent(activity, VerifyOtpActivity.class);
      intent.putExtra("VERIFICATION_TYPE", 2);
      intent.putExtra("OTP_DIGITS", 4);
      activity.startActivity(intent);
      // Finishing drops the entry screen, so going back from verification does not return to it.
      activity.finish();
    }
  }

  @Override
  public final void onFailure(Call<StatusModel> call, Throwable t) {
    MobileView view = ((PresenterCallback) callback).presenter.view;

    if (view != null) {
      Toast.makeText((EnterMobileActivity) view,
          "Please check your network connection.", Toast.LENGTH_SHORT).show();
    }
  }
}
