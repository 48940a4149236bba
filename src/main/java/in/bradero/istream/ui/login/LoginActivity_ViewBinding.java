/*
 * Binder that ButterKnife.bind finds by its name and constructs with the activity and its root
 * view. It assigns the four view fields of LoginActivity and attaches five debounced click
 * listeners, each forwarding to one activity method. findRequiredView throws with the quoted field
 * or method description when an id is missing from the layout, and castView throws when the view
 * has the wrong type. unbind does nothing, so the activity keeps its view references.
 */
package in.bradero.istream.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.textEmail = Utils.castView(Utils.findRequiredView(source, R.id.textEmail, "field 'textEmail'"), R.id.textEmail, "field 'textEmail'", EditText.class);
    
    target.textPassword = Utils.castView(Utils.findRequiredView(source, R.id.textPassword, "field 'textPassword'"), R.id.textPassword, "field 'textPassword'", EditText.class);
    
    target.fbLoginButton = Utils.castView(Utils.findRequiredView(source, R.id.fb_login_button, "field 'fbLoginButton'"), R.id.fb_login_button, "field 'fbLoginButton'", ImageView.class);
    
    target.termCondition = Utils.castView(Utils.findRequiredView(source, R.id.term_n_condition, "field 'termCondition'"), R.id.term_n_condition, "field 'termCondition'", TextView.class);
    
    // Each DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs or start two activities.
    Utils.findRequiredView(source, R.id.buttonForgotPassword, "method 'forgotPassword'")
  .setOnClickListener(new ForgotPasswordClickListener(target));
    Utils.findRequiredView(source, R.id.buttonLogin, "method 'loginPressed'")
  .setOnClickListener(new LoginClickListener(target));
    Utils.findRequiredView(source, R.id.google_sign_in_layout, "method 'googleLogin'")
  .setOnClickListener(new GoogleLoginClickListener(target));
    Utils.findRequiredView(source, R.id.fb_sign_in_layout, "method 'fbLogin'")
  .setOnClickListener(new FacebookLoginClickListener(target));
    Utils.findRequiredView(source, R.id.buttonRegister, "method 'gotoRegister'")
  .setOnClickListener(new RegisterClickListener(target));
  }

  @Override
  public void unbind() {}
}
