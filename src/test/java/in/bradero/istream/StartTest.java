/*
 * Tests the app's entry and main screen against one local backend shared by the class.
 * `SplashActivity` routes by the stored user id, and `MainActivity` hosts navigation with the home
 * tabs first. It can also open the language screen on request. A payment result reaches it and
 * makes the details screen reload through the event bus that both share. `AppTestSupport` starts
 * and stops the server and supplies the waits and clicks.
 */
package in.bradero.istream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.SplashActivity;
import in.bradero.istream.ui.details.DetailsFragment;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start through iStream and its injection graph: the launcher's route, MainActivity's shell and
 * its relay of a payment result to the details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Static because one server serves every test in the class; it is started once and stopped
     * once.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Stopping goes through the helper, which first lets Picasso finish any image it is still
        // loading.
        AppTestSupport.stop(server);
    }

    @Test
    public void launcherRoutesByStoredUser() {
        // The manifest's launcher must be the splash screen, since the two routes below start from
        // it.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("in.bradero.istream").getComponent().getClassName());
        // An empty stored id counts as signed out and leads to login; any stored id such as "1"
        // leads to the main screen.
        assertEquals(LoginActivity.class.getName(), nextAfterSplash(""));
        assertEquals(MainActivity.class.getName(), nextAfterSplash("1"));
    }

    private static String nextAfterSplash(String userId) {
        // `commit` writes before the splash is built, so the splash reads this id during setup.
        AppTestSupport.prefs().edit().putString("user_id_v3", userId).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes itself in setup once it has started the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** MainActivity as a signed-in user opens it, once its home tabs have loaded. */
    private static NavHostFragment startMain(Intent intent) throws Exception {
        // Each call stores user "1", so the main screen always opens signed in.
        AppTestSupport.prefs().edit().putString("user_id_v3", "1").commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The navigation host lives in `bottomNavFragment`; its primary navigation fragment is the
        // screen shown now, here the home tabs.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
        HomeTabsFragment home = (HomeTabsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(home.presenter);
        ViewPager pager = home.getView().findViewById(R.id.homeViewPager);
        // The pager's adapter is set only once home data has come back, so this waits for the
        // first load to finish.
        AppTestSupport.waitFor(() -> pager.getAdapter() != null);
        return host;
    }

    @Test
    public void mainHostsHomeAndOpensLanguageScreen() throws Exception {
        // The extra asks the main screen to open language selection on start.
        NavHostFragment host = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("IS_LANGUAGE_SCREEN_REQUIRED", true));
        MainActivity main = (MainActivity) host.requireActivity();
        assertEquals(SelectLanguageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        NavController nav = host.getNavController();
        // The click helper also moves the clock on by two seconds, so the next tap is not dropped
        // as a repeat.
        AppTestSupport.click(main, R.id.settingsFragment);
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        // Tapping the header returns from settings to the home tabs.
        AppTestSupport.click(main, R.id.imageHeader);
        assertEquals(R.id.homeTabs, nav.getCurrentDestination().getId());
    }

    @Test
    public void paymentResultReloadsDetails() throws Exception {
        // A null intent starts the main screen without the language extra.
        NavHostFragment host = startMain(null);
        MainActivity main = (MainActivity) host.requireActivity();
        Bundle args = new Bundle();
        args.putString("VIDEO_ID", "v1");
        host.getNavController().navigate(R.id.detailsFragment, args);
        AppTestSupport.idle();
        DetailsFragment details = (DetailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        View progress = details.getView().findViewById(R.id.progressLoading);
        // The progress view is hidden once details have loaded, which makes it the signal to wait
        // on.
        AppTestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
        // Both sides hold the same bus instance; this is the path along which the payment result
        // reaches the details screen.
        assertSame(main.presenter.bus, details.eventBus);

        // Request code 0 with `RESULT_OK` stands in for a finished payment.
        shadowOf(main).callOnActivityResult(0, Activity.RESULT_OK, new Intent());
        // The reload starts at once on the result, so progress is visible again before the looper
        // runs.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Moves the main looper's clock 5 s ahead so delayed work, such as Picasso's hand-over of
        // images, can run before waiting for the reload to end.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
    }
}
