/*
 * Handles the Facebook Graph profile response by parsing the raw JSON into a FacebookUserModel
 * with Gson. It then sends the name, email and Facebook id to the social login endpoint with
 * provider code 1, so SocialLoginResponseCallback stores 1 as the login provider on success.
 */
package in.bradero.istream.ui.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.Gson;

import in.bradero.istream.models.FacebookUserModel;

public final class FacebookProfileCallback implements GraphRequest.Callback {
  public final LoginRepository.FacebookLoginListener listener;

  public FacebookProfileCallback(FacebookLoginTarget listener) {
    this.listener = listener;
  }

  @Override public final void onCompleted(GraphResponse response) {
    // The cast holds because the constructor accepts only a FacebookLoginTarget.
    FacebookLoginTarget target = (FacebookLoginTarget) listener;

    FacebookUserModel userModel = new Gson().fromJson(response.getRawResponse(), FacebookUserModel.class);

    LoginPresenter presenter = target.presenter;
    SocialLoginTarget socialTarget = new SocialLoginTarget(presenter);
    LoginRepository repository = presenter.repository;
    repository.apiService.socialLogin(userModel.name, userModel.email, 1, userModel.id)
        .enqueue(new SocialLoginResponseCallback(repository, 1, socialTarget));
  }
}
