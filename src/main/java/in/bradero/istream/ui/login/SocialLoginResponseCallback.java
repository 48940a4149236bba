/*
 * Shared response handler for Facebook and Google logins, set up with the provider code each
 * caller passes. On HTTP 200 with status 1, it saves the user id, user name and that provider
 * code. It then sends the user to EnterMobileActivity and finishes the login screen. Unlike the
 * email path, every other outcome shows the network-error toast. That includes a 200 with a status
 * other than 1, an empty body, any other HTTP code and a transport failure.
 */
package in.bradero.istream.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import in.bradero.istream.models.UserModel;
import in.bradero.istream.ui.enter_mobile.EnterMobileActivity;

import data.BillingGateway;
import auth.LoginView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SocialLoginResponseCallback implements Callback<UserModel> {
  public final LoginRepository repository;
  // 0 = email, 1 = Facebook, 2 = Google
  public final int loginProvider;
  public final LoginRepository.SocialLoginListener listener;

  public SocialLoginResponseCallback(LoginRepository repository, int loginProvider, SocialLoginTarget listener) {
    this.repository = repository;
    this.loginProvider = loginProvider;
    this.listener = listener;
  }

  @Override public final void onResponse(Call<UserModel> call, Response<UserModel> response) {
    // Only exactly 200 is accepted; a 201 still ends in the network-error toast.
    if (response.raw().code() == 200) {
      final UserModel userModel = response.body();

      if (userModel != null && userModel.status == 1) {
        repository.sessionStore.saveUserId(userModel.user_id);
        BillingGateway sessionStore = repository.sessionStore;
        SharedPreferences.Editor nameEditor = sessionStore.preferences.edit();
        nameEditor.putString("user_name", userModel.name);
        nameEditor.apply();
        SharedPreferences.Editor providerEditor = sessionStore.preferences.edit();
        // Saves the caller's code: 1 from FacebookProfileCallback, or 2 from the Google result in
        // LoginActivity.
        providerEditor.putInt("login_provider", loginProvider);
        providerEditor.apply();
        // The cast holds because the constructor accepts only a SocialLoginTarget. When the view
        // is null, the session is saved but no screen change happens.
        LoginView view = ((SocialLoginTarget) listener).presenter.view;
        if (view != null) {
          LoginActivity activity = (LoginActivity) view;
          activity.startActivity(new Intent(activity, EnterMobileActivity.class));
          activity.finish();
        }
      } else {
        // Rejected social logins get the same network-error toast as a failed request, with no
        // separate message.
        showNetworkError();
      }
    } else {
      showNetworkError();
    }
  }

  @Override public final void onFailure(Call<UserModel> call, Throwable throwable) {
    Log.e("ERR", String.valueOf(throwable.getMessage()));
    showNetworkError();
  }

  private void showNetworkError() {
    LoginView view = ((SocialLoginTarget) listener).presenter.view;
    if (view != null) {
      Toast.makeText((LoginActivity) view, "Kindly check your network connection", Toast.LENGTH_SHORT).show();
    }
  }
}
