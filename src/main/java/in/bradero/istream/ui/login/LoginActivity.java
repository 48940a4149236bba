/*
 * Login screen offering email/password, Facebook and Google sign-in. Each login button first opens
 * a RegisterController consent dialog. That dialog's listener starts the actual login:
 * LoginConfirmListener for email, and FacebookConsentListener or GoogleConsentListener for the
 * social paths. Facebook results return through the CallbackManager. Google results return through
 * onActivityResult with request code 1, where the account is sent to the social login endpoint.
 * The presenter observes this activity's lifecycle and drops its view reference on destroy, and
 * the response callbacks check that reference before touching the screen.
 */
package in.bradero.istream.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import in.bradero.istream.R;
import in.bradero.istream.ui.register.RegisterActivity;

import base.BaseActivity;
import auth.FacebookConsentListener;
import auth.FacebookLoginCallback;
import auth.GoogleConsentListener;
import auth.HideKeyboardTouchListener;
import auth.LoginView;
import consent.RegisterController;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Shared with the consent listener and the response callbacks, which reach both the repository
     * and the live view through it.
     */
    public LoginPresenter presenter;

    /**
     * Bound by LoginActivity_ViewBinding. LoginConfirmListener reads both fields, and
     * LoginResponseCallback clears the password after a rejected login.
     */
    @BindView(R.id.textEmail) EditText textEmail;
    @BindView(R.id.textPassword) EditText textPassword;

    /**
     * The three dialogs carry identical messages; they differ only in the listener set in
     * onCreate, which decides which login runs on confirm.
     */
    public RegisterController fbConsentDialog;
    public RegisterController googleConsentDialog;
    public RegisterController loginConsentDialog;

    /**
     * Configured in onCreate to request the account email along with the default sign-in.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Must receive every activity result (see onActivityResult) so the Facebook SDK can deliver
     * the login outcome to FacebookLoginCallback.
     */
    public CallbackManager callbackManager;

    @BindView(R.id.fb_login_button) ImageView fbLoginButton;

    @BindView(R.id.term_n_condition) TextView termCondition;

    /**
     * Finishes this activity after starting registration, so pressing Back in RegisterActivity
     * does not return to the login screen.
     */
    @OnClick public void gotoRegister() {
        Intent registerIntent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(registerIntent);
        finish();
    }

    @OnClick public void forgotPassword() {
        // startActivity throws when no app can handle ACTION_VIEW for the link; the catch logs it
        // and keeps the screen open.
        try {
            Intent defaultBrowser = new Intent(Intent.ACTION_VIEW);
            defaultBrowser.setData(Uri.parse("https://www.streambox.example/password/reset"));
            startActivity(defaultBrowser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Credentials are not read here; LoginConfirmListener reads them only after the user confirms
     * the dialog.
     */
    @OnClick public void loginPressed() {
        loginConsentDialog.show();
    }

    /**
     * The Facebook login starts only from FacebookConsentListener once consent is given.
     */
    @OnClick
    public void fbLogin() {
        fbConsentDialog.show();
    }

    /**
     * Google sign-in starts only from GoogleConsentListener once consent is given.
     */
    @OnClick
    public void googleLogin() {
        googleConsentDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up its views
        // in the inflated layout and fails on a missing id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Starts at the root layout so every view on the screen gets the touch listener.
        setupUI(findViewById(R.id.lytLogin));

        // Consent dialogs shown before each login method
        fbConsentDialog = new RegisterController(this);
        fbConsentDialog.messages.add("We collect the following personal information about You when You use or browse STREAMBOX, at the time of Your registration with STREAMBOX and when You share such information with Us through email, by posting on STREAMBOX or by any other means like customer care centre, etc made available to You by Us.");
        fbConsentDialog.messages.add("We collect information with respect to Your name, mobile number, email, address, IP Address, zip code, age, gender, occupation etc.");
        fbConsentDialog.messages.add("If you choose to log-in, access or otherwise connect to STREAMBOX, through a third-party service (such as Facebook, Twitter, etc), we may, for example, collect your user ID and user name associated with that service, as well as any information you make public using that service. We may also collect information you have authorized the service to share with us (such as your user ID, billing information, public profile information, email address, birthday, and other account and profile data).");
        fbConsentDialog.messages.add("All details about the use of data are available in our Privacy Policies, as well as all Terms of Service links below.");

        // Confirming this dialog hands control to the Facebook login path.
        fbConsentDialog.listener = new FacebookConsentListener(this);

        googleConsentDialog = new RegisterController(this);
        googleConsentDialog.messages.add("We collect the following personal information about You when You use or browse STREAMBOX, at the time of Your registration with STREAMBOX and when You share such information with Us through email, by posting on STREAMBOX or by any other means like customer care centre, etc made available to You by Us.");
        googleConsentDialog.messages.add("We collect information with respect to Your name, mobile number, email, address, IP Address, zip code, age, gender, occupation etc.");
        googleConsentDialog.messages.add("If you choose to log-in, access or otherwise connect to STREAMBOX, through a third-party service (such as Facebook, Twitter, etc), we may, for example, collect your user ID and user name associated with that service, as well as any information you make public using that service. We may also collect information you have authorized the service to share with us (such as your user ID, billing information, public profile information, email address, birthday, and other account and profile data).");
        googleConsentDialog.messages.add("All details about the use of data are available in our Privacy Policies, as well as all Terms of Service links below.");

        // Confirming this dialog hands control to the Google sign-in path.
        googleConsentDialog.listener = new GoogleConsentListener(this);

        loginConsentDialog = new RegisterController(this);
        loginConsentDialog.messages.add("We collect the following personal information about You when You use or browse STREAMBOX, at the time of Your registration with STREAMBOX and when You share such information with Us through email, by posting on STREAMBOX or by any other means like customer care centre, etc made available to You by Us.");
        loginConsentDialog.messages.add("We collect information with respect to Your name, mobile number, email, address, IP Address, zip code, age, gender, occupation etc.");
        loginConsentDialog.messages.add("If you choose to log-in, access or otherwise connect to STREAMBOX, through a third-party service (such as Facebook, Twitter, etc), we may, for example, collect your user ID and user name associated with that service, as well as any information you make public using that service. We may also collect information you have authorized the service to share with us (such as your user ID, billing information, public profile information, email address, birthday, and other account and profile data).");
        loginConsentDialog.messages.add("All details about the use of data are available in our Privacy Policies, as well as all Terms of Service links below.");

        // Confirming this dialog runs the email/password login.
        loginConsentDialog.listener = new LoginConfirmListener(this);


        // Without a movement method, a TextView does not react to taps on links in its text.
        termCondition.setMovementMethod(LinkMovementMethod.getInstance());

        // Login with Facebook
        callbackManager = CallbackManager.Factory.create();
        // The LoginManager is a shared singleton, so this registration binds Facebook results to
        // this activity's callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        // Login with Google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Registers the presenter so its ON_DESTROY handler clears the view reference when this
        // activity is destroyed.
        getLifecycle().addObserver(presenter);
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first for every request code, because the Facebook SDK picks out its own
        // results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign-in flow
        if (requestCode == 1) {
            // getResult throws ApiException when sign-in failed or was cancelled. The empty catch
            // leaves the user on this screen with no message.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                SocialLoginTarget target = new SocialLoginTarget(presenter);
                LoginRepository repository = presenter.repository;
                // Google uses provider code 2 and passes the account's ID token where the Facebook
                // path passes its user id. SocialLoginResponseCallback saves 2 as login_provider
                // on success.
                repository.apiService.socialLogin(account.getDisplayName(), account.getEmail(), 2, account.getIdToken())
                        .enqueue(new SocialLoginResponseCallback(repository, 2, target));
            } catch (ApiException e) {}
        }
    }

    /**
     * Walks the view tree depth-first and attaches a HideKeyboardTouchListener to every view that
     * is not an EditText, containers included. Text fields are skipped so their own touch handling
     * stays as it is. For example, a layout holding a TextView and an EditText gives listeners to
     * the layout and the TextView, but not to the EditText.
     */
    public void setupUI(View view) {
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new HideKeyboardTouchListener(this, 0));
        }

        //If child view is container, recur
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
