/*
 * Handles the email login HTTP response. On HTTP 200 with status 1, it saves the user id, user
 * name and login_provider 0 in the session store's preferences. It then opens MainActivity with
 * the language-screen flag and finishes the login screen. A 200 with any other status means the
 * credentials were rejected. A missing body, a non-200 code or a transport failure all end in the
 * same network-error toast.
 */
package in.bradero.istream.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import in.bradero.istream.models.UserModel;
import in.bradero.istream.ui.main.MainActivity;

import data.BillingGateway;
import auth.LoginView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback<UserModel> {
  public final LoginRepository repository;
  public final LoginRepository.EmailLoginListener listener;

  public LoginResponseCallback(LoginRepository repository, EmailLoginTarget listener) {
    this.repository = repository;
    this.listener = listener;
  }

  @Override public final void onResponse(Call<UserModel> call, Response<UserModel> response) {
    // Only exactly 200 counts as success; any other code, including 201 or 204, goes to the
    // network-error branch.
    if (response.raw().code() == 200) {
      final UserModel userModel = response.body();

      if (userModel != null && userModel.status == 1) {
        repository.sessionStore.saveUserId(userModel.user_id);
        BillingGateway sessionStore = repository.sessionStore;
        // Two separate editors are each applied asynchronously. apply updates the in-memory
        // preferences immediately and writes to disk later.
        SharedPreferences.Editor nameEditor = sessionStore.preferences.edit();
        nameEditor.putString("user_name", userModel.name);
        nameEditor.apply();
        SharedPreferences.Editor providerEditor = sessionStore.preferences.edit();
        providerEditor.putInt("login_provider", 0);
        providerEditor.apply();
        // The cast holds because the constructor accepts only an EmailLoginTarget. A null view
        // means the activity was already destroyed, so the data is saved but no navigation
        // happens.
        LoginView view = ((EmailLoginTarget) listener).presenter.view;
        if (view != null) {
          LoginActivity activity = (LoginActivity) view;
          Intent intent = new Intent(activity, MainActivity.class);
          intent.putExtra("IS_LANGUAGE_SCREEN_REQUIRED", true);
          activity.startActivity(intent);
          activity.finish();
        }
      } else if (userModel != null) {
        LoginPresenter presenter = ((EmailLoginTarget) listener).presenter;
        if (presenter.view != null) {
          Toast.makeText((LoginActivity) presenter.view, "Invalid email and/or password", Toast.LENGTH_SHORT).show();
          LoginActivity activity = (LoginActivity) presenter.view;
          // The email field is left untouched, so the user only has to retype the password.
          activity.textPassword.setText("");
          activity.textPassword.requestFocus();
        }
      } else {
        showNetworkError();
      }
    } else {
      showNetworkError();
    }
  }

  @Override public final void onFailure(Call<UserModel> call, Throwable throwable) {
    // String.valueOf turns a null exception message into the text "null" before logging.
    Log.e("ERR", String.valueOf(throwable.getMessage()));
    showNetworkError();
  }

  /**
   * Shared by every failure branch, and silent once the presenter has dropped its view.
   */
  private void showNetworkError() {
    LoginView view = ((EmailLoginTarget) listener).presenter.view;
    if (view != null) {
      Toast.makeText((LoginActivity) view, "Kindly check your network connection", Toast.LENGTH_SHORT).show();
    }
  }
}
