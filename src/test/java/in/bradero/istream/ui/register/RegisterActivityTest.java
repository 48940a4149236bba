/*
 * Fills in and submits the registration form of a RegisterActivity that is built fresh before each
 * test, against the local server. submit sets every field and fixes the country code to 91, then
 * clicks the button and calls confirmConsent, so every attempt takes the same steps. One test
 * checks that a valid registration starts MainActivity asking for the language screen, finishes
 * the form and stores the user. The other checks each refusal's toast in turn, ending with the
 * server stopped.
 */
package in.bradero.istream.ui.register;

import android.content.Intent;

import backend.BackendServer;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private BackendServer server;
    private RegisterActivity register;

    @Before
    public void start() throws Exception {
        server = startServer();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    private void submit(String name, String email, String mobile, String password, String repeat) {
        register.textName.setText(name);
        register.textEmail.setText(email);
        // The code is set on every submit, so the mobile number is always read with country code
        // 91.
        register.countryCodePicker.setCountryForPhoneCode(91);
        register.textMobileNumber.setText(mobile);
        register.textPassword.setText(password);
        register.textRepeatPassword.setText(repeat);
        click(register, R.id.buttonLogin);
        confirmConsent();
    }

    @Test
    public void registerSignsInAndOpensMain() throws Exception {
        submit("Nia Das", "nia@example.com", "9876543210", "nia-pass", "nia-pass");

        // Registration goes through the server, so the start of the next activity is awaited
        // rather than read at once.
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_LANGUAGE_SCREEN_REQUIRED", false));
        assertTrue(register.isFinishing());
        assertEquals("Nia Das", prefs().getString("user_name", ""));
        assertEquals(0, prefs().getInt("login_provider", -1));
        // The id comes from the server, so only its presence is checked.
        assertFalse(prefs().getString("user_id_v3", "").isEmpty());
    }

    @Test
    public void registerRefusals() throws Exception {
        // An empty email is refused without a request, so the toast is read at once without
        // waiting.
        submit("Nia Das", "", "9876543210", "nia-pass", "nia-pass");
        assertEquals("Please enter all fields", ShadowToast.getTextOfLatestToast());

        submit("Nia Das", "nia@example.com", "9876543210", "nia-pass", "other");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());

        submit("Asha", "asha@example.com", "9876543210", "pass", "pass");
        waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped, a valid form ends in the generic failure toast.
        server.stop();
        submit("Nia Das", "nia@example.com", "9876543210", "nia-pass", "nia-pass");
        waitFor(() -> "Unable to register".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused attempts may have started another activity.
        assertNull(nextStarted());
    }
}
