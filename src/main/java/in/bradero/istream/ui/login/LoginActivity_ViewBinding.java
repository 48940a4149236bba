package in.bradero.istream.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.textEmail = p4.c_2.a(p4.c_2.b(source, R.id.textEmail, "field 'textEmail'"), R.id.textEmail, "field 'textEmail'", EditText.class);
    
    target.textPassword = p4.c_2.a(p4.c_2.b(source, R.id.textPassword, "field 'textPassword'"), R.id.textPassword, "field 'textPassword'", EditText.class);
    
    target.fbLoginButton = p4.c_2.a(p4.c_2.b(source, R.id.fb_login_button, "field 'fbLoginButton'"), R.id.fb_login_button, "field 'fbLoginButton'", ImageView.class);
    
    target.termCondition = p4.c_2.a(p4.c_2.b(source, R.id.term_n_condition, "field 'termCondition'"), R.id.term_n_condition, "field 'termCondition'", TextView.class);
    
    p4.c_2.b(source, R.id.buttonForgotPassword, "method 'forgotPassword'")
  .setOnClickListener(new ForgotPasswordClickListener(target));
    p4.c_2.b(source, R.id.buttonLogin, "method 'loginPressed'")
  .setOnClickListener(new LoginClickListener(target));
    p4.c_2.b(source, R.id.google_sign_in_layout, "method 'googleLogin'")
  .setOnClickListener(new GoogleLoginClickListener(target));
    p4.c_2.b(source, R.id.fb_sign_in_layout, "method 'fbLogin'")
  .setOnClickListener(new FacebookLoginClickListener(target));
    p4.c_2.b(source, R.id.buttonRegister, "method 'gotoRegister'")
  .setOnClickListener(new RegisterClickListener(target));
  }

  @Override
  public void unbind() {}
}
