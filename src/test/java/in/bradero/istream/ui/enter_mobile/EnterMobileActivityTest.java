/*
 * Tests the mobile-number screen and the OTP check it hands off to, against the local backend.
 * start stores user id "1" before building the activity. requestOtp sets country code 91, types
 * the number, taps proceed and returns the started intent. The code is read back from the server's
 * last SMS to the number with its country code prepended, as the last four characters of that
 * message.
 */
package in.bradero.istream.ui.enter_mobile;

import android.content.Intent;

import backend.BackendServer;

import com.chaos.view.PinView;

import in.bradero.istream.R;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.*;

/** Enter mobile, then the plain OTP check it leads to. */
@RunWith(RobolectricTestRunner.class)
public class EnterMobileActivityTest {
    private BackendServer server;
    private EnterMobileActivity enterMobile;

    @Before
    public void start() throws Exception {
        server = startServer();
        // Written before the activity is built, so the screen starts with user "1" in its
        // preferences.
        prefs().edit().putString("user_id_v3", "1").apply();
        enterMobile = Robolectric.buildActivity(EnterMobileActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Waits until an activity is started, so it blocks until the OTP request has been answered.
     */
    private Intent requestOtp(String mobile) throws Exception {
        enterMobile.countryCodePicker.setCountryForPhoneCode(91);
        enterMobile.textMobile.setText(mobile);
        click(enterMobile, R.id.buttonProceed);
        return waitForStart();
    }

    /**
     * Fills the pin view directly and taps verify; returns the same activity so calls can be
     * chained.
     */
    private VerifyOtpActivity typeOtp(VerifyOtpActivity verify, String code) {
        ((PinView) verify.findViewById(R.id.pinViewOtp)).setText(code);
        click(verify, R.id.verify_button);
        return verify;
    }

    @Test
    public void mobileOtpIsRequestedAndVerified() throws Exception {
        Intent next = requestOtp("9876543210");
        assertEquals(VerifyOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("VERIFICATION_TYPE", -1));
        assertEquals(4, next.getIntExtra("OTP_DIGITS", -1));
        assertTrue(enterMobile.isFinishing());

        // For the number 9876543210 with code 91, the SMS is looked up under 919876543210.
        String sms = server.lastSms("919876543210");
        String code = sms.substring(sms.length() - 4);
        VerifyOtpActivity verify = typeOtp(Robolectric.buildActivity(VerifyOtpActivity.class, next).setup().get(), code);
        waitFor(verify::isFinishing);
        assertEquals("Mobile number verified", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otpRefusals() throws Exception {
        enterMobile.countryCodePicker.setCountryForPhoneCode(91);
        // A two-digit number ends with the network-connection toast and nothing is started.
        enterMobile.textMobile.setText("12");
        click(enterMobile, R.id.buttonProceed);
        waitFor(() -> "Please check your network connection.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        Intent next = requestOtp("9876543210");
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, next).setup().get();
        // Two digits are rejected on the spot with a toast, with no server round trip to wait for.
        typeOtp(verify, "12");
        assertEquals("Please enter valid OTP.", ShadowToast.getTextOfLatestToast());

        String sms = server.lastSms("919876543210");
        // Chooses a code guaranteed to differ from the real one: 1111 if the sent code is 0000,
        // otherwise 0000.
        String wrong = sms.endsWith("0000") ? "1111" : "0000";
        typeOtp(verify, wrong);
        // A rejected code keeps the screen open and the verify button enabled for another try.
        waitFor(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertTrue(verify.findViewById(R.id.verify_button).isEnabled());
    }
}
