/*
 * Handles the result of the registration request. A network failure, a non-200 response, an empty
 * body or an unknown status all go to RegisterFailureHandler.onError. Status 1 saves the user id,
 * the name and the login provider to preferences, then replaces the registration screen with
 * MainActivity. Status 2 toasts the server's message.
 */
package in.bradero.istream.ui.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import data.BillingGateway;

import in.bradero.istream.models.UserModel;
import in.bradero.istream.ui.main.MainActivity;

import registerview.RegisterView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterResponseCallback implements Callback<UserModel> {
    public final RegisterInteractor.RegisterCallback callback;
    public final RegisterInteractor interactor;

    public RegisterResponseCallback(RegisterInteractor registerInteractor, RegisterFailureHandler registerCallback) {
        this.interactor = registerInteractor;
        this.callback = registerCallback;
    }

    @Override
    public final void onFailure(Call<UserModel> call, Throwable throwable) {
        // String.valueOf turns a null throwable message into the text "null" before logging.
        Log.e("ERR", String.valueOf(throwable.getMessage()));
        ((RegisterFailureHandler) this.callback).onError();
    }

    @Override
    public final void onResponse(Call<UserModel> call, Response<UserModel> response) {
        UserModel userModel;
        // The body is read only when the code is 200. For example, a 500 response reports an error
        // without touching the body.
        if (response.raw().code() != 200 || (userModel = response.body()) == null) {
            ((RegisterFailureHandler) this.callback).onError();
            return;
        }
        int status = userModel.status;
        if (status == 1) {
            this.interactor.localStorage.saveUserId(userModel.user_id);
            String name = userModel.name;
            BillingGateway localStorage = this.interactor.localStorage;
            SharedPreferences.Editor editor = localStorage.preferences.edit();
            editor.putString("user_name", name);
            editor.apply();
            // This is a second editor, applied separately. Each apply updates the in-memory
            // preferences at once, so later reads see both values.
            SharedPreferences.Editor providerEditor = localStorage.preferences.edit();
            providerEditor.putInt("login_provider", 0);
            providerEditor.apply();
            // If the view is null, navigation is skipped, but the preferences above are already
            // saved.
            RegisterView view = ((RegisterFailureHandler) this.callback).presenter.view;
            if (view != null) {
                RegisterActivity activity = (RegisterActivity) view;
                Intent intent = new Intent(activity, MainActivity.class);
                // The extra is set to true on every successful registration.
                intent.putExtra("IS_LANGUAGE_SCREEN_REQUIRED", true);
                activity.startActivity(intent);
                // finish removes the form from the back stack, so pressing back does not return to
                // it.
                activity.finish();
            }
        } else if (status == 2) {
            // The server's text is shown as-is.
            String message = userModel.message;
            RegisterView view = ((RegisterFailureHandler) this.callback).presenter.view;
            if (view != null) {
                ((RegisterActivity) view).showToast(message);
            }
        } else {
            ((RegisterFailureHandler) this.callback).onError();
        }
    }
}
