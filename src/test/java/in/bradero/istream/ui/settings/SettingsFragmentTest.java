/*
 * Checks each row of the settings screen inside MainActivity. Before each test the server starts,
 * Picasso's provider is set up, and user "1" is stored with a name and a one-entry search history.
 * MainActivity is then built, and once the home pager has an adapter the settings item of the
 * bottom menu is clicked. click performs a click and idles the main looper, answer clicks a row
 * and then a dialog button, and next takes the next started intent. One test checks the switch and
 * each row's target; the other checks that the dialogs act only on the positive button.
 */
package in.bradero.istream.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.login.LoginActivity;
import in.bradero.istream.ui.main.MainActivity;
import in.bradero.istream.ui.select_language.SelectLanguageActivity;
import in.bradero.istream.ui.subscription.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, reached from MainActivity's bottom menu with a stored user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private BackendServer server;
    private SharedPreferences prefs;
    private MainActivity activity;
    private NavHostFragment host;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        // Home, MainActivity's first screen, loads its posters through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        prefs = AppTestSupport.prefs();
        prefs.edit().putString("user_id_v3", "1").putString("user_name", "Asha Rao")
                .putString("search_history", "[\"river\"]").apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host's nav controller shows in-app destinations, which started intents do not.
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
        ViewPager home = activity.findViewById(R.id.homeViewPager);
        // Settings is opened only after the home pager has an adapter, so the home screen has
        // loaded first.
        AppTestSupport.waitFor(() -> home.getAdapter() != null);
        click(R.id.settingsFragment);
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs posted work, such as navigation or a dialog showing, before the next
        // assertion.
        AppTestSupport.idle();
    }

    private void answer(int id, int button) {
        click(id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppTestSupport.idle();
    }

    private Intent next() {
        // Each call removes one started intent from the queue, so calls must follow their clicks
        // one to one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndSwitchIsStored() {
        Switch notifications = activity.findViewById(R.id.switchNotifications);
        // The switch reads as on with nothing stored; one click turns it off and stores false.
        assertTrue(notifications.isChecked());
        notifications.performClick();
        assertFalse(prefs.getBoolean("notification_enabled", true));

        click(R.id.text_support);
        Intent mail = next();
        // Support opens a mail intent addressed to the support address rather than an activity of
        // the app.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@app.example", mail.getDataString());
        click(R.id.textChangePassword);
        assertEquals("https://www.app.example/password/reset", next().getDataString());
        click(R.id.textAboutUs);
        assertEquals("https://www.app.example/about", next().getDataString());
        click(R.id.textRateUs);
        assertEquals("market://details?id=in.bradero.istream", next().getDataString());
        click(R.id.cardView);
        assertEquals(SubscriptionActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.language);
        assertEquals(SelectLanguageActivity.class.getName(), next().getComponent().getClassName());

        // Payment history stays inside the app, so it is checked through the nav controller.
        click(R.id.payment_history);
        assertEquals(R.id.paymentHistoryFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void dialogsActOnYesOnly() {
        // Answering no leaves the stored history untouched.
        answer(R.id.textClearSearch, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[\"river\"]", prefs.getString("search_history", null));
        answer(R.id.textClearSearch, DialogInterface.BUTTON_POSITIVE);
        // Answering yes removes the key rather than storing an empty list, so the lookup falls
        // back to null.
        assertNull(prefs.getString("search_history", null));

        answer(R.id.textLogout, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", prefs.getString("user_id_v3", null));
        // Declining logout keeps the id and starts nothing.
        assertNull(next());
        answer(R.id.textLogout, DialogInterface.BUTTON_POSITIVE);
        assertNull(prefs.getString("user_id_v3", null));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login opens with the task cleared, so the old screens are gone.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
