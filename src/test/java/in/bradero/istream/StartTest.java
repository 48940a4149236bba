package in.bradero.istream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

import in.bradero.istream.ui.AuthTestSupport;
import in.bradero.istream.ui.SplashActivity;
import in.bradero.istream.ui.home_tabs.HomeTabsFragment;
import in.bradero.istream.ui.login.LoginActivity;
import in.bradero.istream.ui.main.MainActivity;
import in.bradero.istream.ui.select_language.SelectLanguageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start through iStream and its injection graph: the launcher's route and MainActivity's shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AuthTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherRoutesByStoredUser() {
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("in.bradero.istream").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextAfterSplash(""));
        assertEquals(MainActivity.class.getName(), nextAfterSplash("1"));
    }

    private static String nextAfterSplash(String userId) {
        AuthTestSupport.prefs().edit().putString("user_id_v3", userId).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainHostsHomeAndOpensLanguageScreen() throws Exception {
        AuthTestSupport.prefs().edit().putString("user_id_v3", "1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("IS_LANGUAGE_SCREEN_REQUIRED", true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(SelectLanguageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
        NavController nav = host.getNavController();
        HomeTabsFragment home = (HomeTabsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(home.presenter);
        ViewPager pager = home.getView().findViewById(R.id.homeViewPager);
        AuthTestSupport.waitFor(() -> pager.getAdapter() != null);

        AuthTestSupport.click(main, R.id.settingsFragment);
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        AuthTestSupport.click(main, R.id.imageHeader);
        assertEquals(R.id.homeTabs, nav.getCurrentDestination().getId());
    }
}
