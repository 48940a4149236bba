/*
 * Drives TelecomMobileActivity under Robolectric against a local BackendServer. buy() opens the
 * screen with a plan id, country and mobile number, picks operator position 1 and clicks proceed.
 * The activity it then starts is built as a VerifyOtpActivity, and the OTP is read from the last
 * SMS the server recorded. start() runs a fresh server and stores user id "2" before any activity
 * is built. The tests cover the charged path into MainActivity, a refused plan, the operator wait
 * staying off the main thread, and a failed status check.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.chaos.view.PinView;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.main.MainActivity;
import in.bradero.istream.ui.verify_otp.VerifyOtpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Carrier billing: mobile and operator, the purchase, then the subscription OTP and the charge check. */
@RunWith(RobolectricTestRunner.class)
public class TelecomMobileActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // Every activity in these tests is built after this line, so each one reads user 2.
        prefs().edit().putString("user_id_v3", "2").apply();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    /**
     * The operator layout must be visible right after setup. Selecting position 1 must make
     * textNotice visible before proceed is clicked. The activity is returned so callers can check
     * whether it is finishing or whether its button is enabled.
     */
    private TelecomMobileActivity buy(int subscriptionId) {
        Intent intent = new Intent().putExtra("SUBSCRIPTION_ID", subscriptionId)
                .putExtra("COUNTRY", "973").putExtra("MOBILE", "33001122");
        TelecomMobileActivity telecom = Robolectric.buildActivity(TelecomMobileActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, telecom.layoutSelectOperator.getVisibility());
        telecom.spinnerOperator.setSelection(1);
        // Runs the queued main-looper tasks so the selection listener has acted before the
        // visibility check.
        idle();
        assertEquals(View.VISIBLE, telecom.textNotice.getVisibility());
        click(telecom, R.id.buttonProceed);
        return telecom;
    }

    private void typeOtp(VerifyOtpActivity verify, String code) {
        ((PinView) verify.findViewById(R.id.pinViewOtp)).setText(code);
        click(verify, R.id.verify_button);
    }

    /** Buys plan 3 and types the SMS's code on the OTP screen that opens. */
    private VerifyOtpActivity confirmOtp() throws InterruptedException {
        buy(3);
        // waitForStart returns the intent the purchase launched; building it here carries over its
        // extras, such as ORDER_ID.
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, waitForStart()).setup().get();
        // The key is "973" followed by "33001122", the country and mobile that buy() passes.
        String sms = server.lastSms("97333001122");
        // The last five characters are the code, matching the OTP_DIGITS of 5 that the first test
        // checks.
        typeOtp(verify, sms.substring(sms.length() - 5));
        return verify;
    }

    @Test
    public void carrierSubscriptionOpensMainOnlyOnceCharged() throws Exception {
        TelecomMobileActivity telecom = buy(3);
        Intent next = waitForStart();
        assertEquals(VerifyOtpActivity.class.getName(), next.getComponent().getClassName());
        // These are the extras the OTP screen gets; the stored telco_operator of 1 matches the
        // spinner position chosen in buy().
        assertEquals(1, next.getIntExtra("VERIFICATION_TYPE", -1));
        assertEquals(5, next.getIntExtra("OTP_DIGITS", -1));
        assertEquals(1, prefs().getInt("telco_operator", -1));
        assertTrue(telecom.isFinishing());

        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.textNotice).getVisibility());
        String sms = server.lastSms("97333001122");
        // Four characters are one short of the five-digit code, so the app rejects the entry with
        // a toast and starts nothing.
        typeOtp(verify, sms.substring(sms.length() - 4));
        assertEquals("Please enter valid OTP.", ShadowToast.getTextOfLatestToast());

        typeOtp(verify, sms.substring(sms.length() - 5));
        // The operator charges once the OTP is confirmed; until then the server refuses the charge.
        int orderId = next.getIntExtra("ORDER_ID", 0);
        // Retries until the server accepts the charge. Each failure sleeps 20 ms, and the
        // assertion fails the test on the 250th catch, so the wait is about 5 s at most.
        for (int i = 0; ; i++) {
            try {
                server.chargeThrough(orderId);
                break;
            } catch (IllegalArgumentException notConfirmedYet) {
                assertTrue(i < 250);
                Thread.sleep(20);
            }
        }
        // The app waits 45 s for the operator before it asks for the transaction status.
        Intent main = waitForStart();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default is true, so this fails if the extra is missing as well as when it is true.
        assertFalse(main.getBooleanExtra("IS_LANGUAGE_SCREEN_REQUIRED", true));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void refusedPurchaseEnablesProceedAgain() throws Exception {
        // The server refuses plan 1. The app must show the toast, re-enable proceed, and start no
        // activity (nextStarted is null).
        TelecomMobileActivity telecom = buy(1);
        waitFor(() -> "This plan cannot be billed to your mobile".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(telecom.buttonProceed.isEnabled());
        assertNull(nextStarted());
    }

    @Test
    public void waitForTheOperatorLeavesTheMainThreadFree() throws Exception {
        long start = System.nanoTime();
        confirmOtp();
        waitFor(() -> "OTP verified. Waiting for confirmation from operator...".equals(ShadowToast.getTextOfLatestToast()));
        // The bound is 30 s, below the app's 45 s operator wait, so the toast must appear while
        // that wait is still pending.
        assertTrue(System.nanoTime() - start < 30_000_000_000L);
    }

    @Test
    public void failedStatusCheckEnablesVerifyAgain() throws Exception {
        // Every status request now returns HTTP 500, so the check after the operator wait fails.
        server.failPath("telecom/status", 500);
        VerifyOtpActivity verify = confirmOtp();
        waitFor(() -> "OTP verified. Waiting for confirmation from operator...".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper's clock by 45 s, so the delayed status check runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        waitFor(() -> "Unable to verify status of transaction.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(verify.findViewById(R.id.verify_button).isEnabled());
    }
}
