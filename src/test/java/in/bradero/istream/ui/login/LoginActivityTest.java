/*
 * Tests the login screen: email login and its refusals, Google and Facebook sign-in, and the
 * forgot-password and register links. Every test builds a fresh LoginActivity against a new
 * backend. stop clears the account set on GoogleSignIn and LoginManager so one test's account does
 * not reach the next. Outcomes are read from the started intent and from the stored prefs
 * user_id_v3, user_name and login_provider. The tests show login_provider as 0 for email, 1 for
 * Facebook and 2 for Google.
 */
package in.bradero.istream.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import backend.BackendServer;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.enter_mobile.EnterMobileActivity;
import in.bradero.istream.ui.main.MainActivity;
import in.bradero.istream.ui.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void start() throws Exception {
        server = startServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
        // Both accounts are static, so they are reset with the backend after every test.
        GoogleSignIn.setAccount(null);
        LoginManager.setAccount(null);
    }

    /**
     * Each attempt fills both fields, taps login and confirms the consent prompt the screen asks
     * for first.
     */
    private void emailLogin(String email, String password) {
        login.textEmail.setText(email);
        login.textPassword.setText(password);
        click(login, R.id.buttonLogin);
        confirmConsent();
    }

    @Test
    public void emailLoginSignsInAndOpensMain() throws Exception {
        emailLogin("asha@example.com", "asha-pass-1");

        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful email login opens main with the language-screen flag set and finishes
        // login.
        assertTrue(next.getBooleanExtra("IS_LANGUAGE_SCREEN_REQUIRED", false));
        assertTrue(login.isFinishing());
        // The backend's user id and name are stored, with provider 0 for email.
        assertEquals("1", prefs().getString("user_id_v3", ""));
        assertEquals("Asha Rao", prefs().getString("user_name", ""));
        assertEquals(0, prefs().getInt("login_provider", -1));
    }

    @Test
    public void emailLoginRefusals() throws Exception {
        // An empty password is refused at once with a toast.
        emailLogin("asha@example.com", "");
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        // A wrong password is refused by the server, and the password field is cleared.
        emailLogin("asha@example.com", "wrong");
        waitFor(() -> "Invalid email and/or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", login.textPassword.getText().toString());

        // With the backend stopped, the network toast shows, nothing starts and no user id is
        // stored.
        server.stop();
        emailLogin("asha@example.com", "asha-pass-1");
        waitFor(() -> "Kindly check your network connection".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertEquals("", prefs().getString("user_id_v3", ""));
    }

    @Test
    public void googleLoginGoesToEnterMobile() throws Exception {
        // Google sign-in is started for a result with request code 1, and the same intent is also
        // returned by nextStarted.
        click(login, R.id.google_sign_in_layout);
        confirmConsent();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, signIn.requestCode);
        assertEquals(signIn.intent, nextStarted());

        // No Google account given: the sign-in fails and nothing is sent.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(nextStarted());

        // Once an account is set and the result is OK, the flow moves to mobile entry and stores
        // provider 2 with the account's name.
        GoogleSignIn.setAccount(new GoogleSignInAccount("Ravi Kumar", "ravi@example.com", null));
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        Intent next = waitForStart();
        assertEquals(EnterMobileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, prefs().getInt("login_provider", -1));
        assertEquals("Ravi Kumar", prefs().getString("user_name", ""));
    }

    @Test
    public void facebookLoginGoesToEnterMobile() throws Exception {
        // The Facebook account is set before the click; the flow then goes to mobile entry and
        // stores provider 1, the name and a non-empty user id.
        LoginManager.setAccount(new AccessToken("fb-77", "Lina Park", "lina@example.com"));
        click(login, R.id.fb_sign_in_layout);
        confirmConsent();

        Intent next = waitForStart();
        assertEquals(EnterMobileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, prefs().getInt("login_provider", -1));
        assertEquals("Lina Park", prefs().getString("user_name", ""));
        assertFalse(prefs().getString("user_id_v3", "").isEmpty());
    }

    @Test
    public void forgotPasswordAndRegisterLinks() {
        // Forgot password opens the reset page in a browser via ACTION_VIEW.
        click(login, R.id.buttonForgotPassword);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.streambox.example/password/reset"), browser.getData());

        // Register starts the registration screen and finishes login.
        click(login, R.id.buttonRegister);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
