package in.bradero.istream.ui.enter_mobile;

import android.content.Intent;
import android.widget.Toast;

import entermobile.MobileView;

import in.bradero.istream.models.StatusModel;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivity;

import ye.a0_2;
import ye.d_2;

public final class OtpRequestCallback implements d_2<StatusModel> {

  public final ServiceHolder.Callback callback;

  public OtpRequestCallback(PresenterCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void e(ye.b_2<StatusModel> call, a0_2<StatusModel> response) {
    // Any status other than 200, or a 200 with no body, gets the same message as a network
    // failure.
    if (response.a.i != 200 || response.b == null) {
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
      Intent i = new Intent(activity, VerifyOtpActivity.class);
      // These extras are read by VerifyOtpActivity; their keys must match what it reads.
      i.putExtra("VERIFICATION_TYPE", 2);
      i.putExtra("OTP_DIGITS", 4);
      activity.startActivity(i);
      // finish() removes this screen from the back stack, so Back from OTP verification does not
      // return here.
      activity.finish();
    }
  }

  /**
   * Called when the request fails with no response at all.
   */
  @Override
  public final void b(ye.b_2<StatusModel> call, Throwable t) {
    MobileView view = ((PresenterCallback) callback).presenter.view;

    if (view != null) {
      Toast.makeText((EnterMobileActivity) view,
          "Please check your network connection.", Toast.LENGTH_SHORT).show();
    }
  }
}
