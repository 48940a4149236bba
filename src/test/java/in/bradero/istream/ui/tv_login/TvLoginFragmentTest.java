/*
 * Opens MainActivity for a given user id, waits until the home pager has an adapter, then clicks
 * through settings to the TV login entry. Each test then reads the code text and the
 * tvLoginProgressLoading view. The offline flag stops the server only after home has loaded, so
 * only the TV login request fails. The three cases are: a six-character code from A-Z and 2-9 with
 * loading hidden, an empty code with loading still shown for user "999", and a network failure
 * that hides loading and shows a toast.
 */
package in.bradero.istream.ui.tv_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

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

/** Settings, "Log in on TV", shows the code the server hands out. */
@RunWith(RobolectricTestRunner.class)
public class TvLoginFragmentTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        // Home, MainActivity's first screen, loads its posters through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    private MainActivity openTvLogin(String userId, boolean offline) throws InterruptedException {
        AppTestSupport.prefs().edit().putString("user_id_v3", userId).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager home = activity.findViewById(R.id.homeViewPager);
        // Waiting for the adapter first means home's own request succeeded before the server can
        // be stopped.
        AppTestSupport.waitFor(() -> home.getAdapter() != null);
        if (offline) {
            server.stop();
        }
        activity.findViewById(R.id.settingsFragment).performClick();
        AppTestSupport.idle();
        activity.findViewById(R.id.text_tv_login).performClick();
        AppTestSupport.idle();
        return activity;
    }

    /** Lets replies arrive until the code shows, for at most two seconds. */
    private static TextView awaitCode(MainActivity activity) throws InterruptedException {
        TextView code = activity.findViewById(R.id.text_tv_code);
        // 100 rounds of 20 ms give the two seconds. The loop stops as soon as any text shows, and
        // returns the view even if it is still empty; refusedRequestKeepsLoading depends on that.
        for (int i = 0; i < 100 && code.getText().length() == 0; i++) {
            AppTestSupport.idle();
            Thread.sleep(20);
        }
        return code;
    }

    @Test
    public void showsTheServersCode() throws Exception {
        MainActivity activity = openTvLogin("1", false);
        TextView code = awaitCode(activity);
        // The code text is also the assertion message, so a failure prints what was actually
        // shown.
        assertTrue(code.getText().toString(), code.getText().toString().matches("[A-Z2-9]{6}"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvLoginProgressLoading).getVisibility());
    }

    @Test
    public void refusedRequestKeepsLoading() throws Exception {
        // The server refuses user 999, so after the full two-second wait the code is still empty
        // and loading stays visible.
        MainActivity activity = openTvLogin("999", false);
        assertEquals("", awaitCode(activity).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvLoginProgressLoading).getVisibility());
    }

    @Test
    public void failedRequestStopsLoading() throws Exception {
        MainActivity activity = openTvLogin("1", true);
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.tvLoginProgressLoading).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("Kindly check your network connection"));
    }
}
