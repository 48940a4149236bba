/*
 * Tests the home tab strip built from the categories reply. The expected tabs are HOME, one per
 * category and GAMES, for five in all. The suite checks a category page's rows, the games banner
 * link, a reply that lands after Home has been left, and a failed load. Every test starts its own
 * backend and launches its own main for user 1.
 */
package in.bradero.istream.ui.home_tabs;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.android.material.tabs.TabLayout;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.category.CategoryFragment;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home tabs: HOME, a page per category listing its videos and playlists, GAMES. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    @Test
    public void tabsShowEachCategoryPageAndGames() throws Exception {
        MainActivity main = launchMain("1");
        HomeTabsFragment home = shown(main);
        TabLayout tabs = main.findViewById(R.id.homeTabLayout);
        // The tabs appear only after the categories reply, so five tabs signals that it has
        // arrived.
        waitFor(() -> tabs.getTabCount() == 5);
        String[] titles = {"HOME", "Movies", "Series", "KIDU", "GAMES"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }

        // Tab 2 is Series; its page is found among the home fragment's children by categoryId 2,
        // not by position.
        tabs.getTabAt(2).select();
        idle();
        CategoryFragment series = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof CategoryFragment && ((CategoryFragment) page).categoryId == 2) {
                series = (CategoryFragment) page;
            }
        }
        RecyclerView rows = series.getView().findViewById(R.id.recyclerCategory);
        // Two rows: the category's own row and one playlist row.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Series", rowText(rows, 0, R.id.textCategoryName));
        assertEquals("Harbour Lights", rowText(rows, 1, R.id.textCategoryName));

        tabs.getTabAt(4).select();
        idle();
        waitFor(() -> main.findViewById(R.id.gameBanner) != null);
        click(main, R.id.gameBanner);
        // The GAMES banner opens its web link through the started intent's data.
        assertEquals("https://www.app.example/games", nextStarted().getDataString());
    }

    @Test
    public void categoriesArrivingAfterHomeIsLeftDoNotCrash() throws Exception {
        MainActivity main;
        HomeTabsFragment home;
        // Launching while holding the server's lock, together with the existing comment's
        // condition, means the categories reply can only be handled after main is up.
        synchronized (server) { // the backend answers once the main screen is up
            main = launchMain("1");
            home = shown(main);
        }
        // Polls up to 1000 times, 10 ms apart (about 10 s), until the main looper has pending
        // work, meaning the reply is queued.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10); // until the categories reply waits on the main looper
        }
        // Switching to search and executing pending transactions removes Home before the queued
        // reply runs.
        main.findViewById(R.id.searchFragment).performClick();
        home.getParentFragmentManager().executePendingTransactions();
        idle(); // the reply, while Home leaves
        // Returning to home must rebuild all five tabs with HOME selected.
        click(main, R.id.homeTabs);
        TabLayout tabs = main.findViewById(R.id.homeTabLayout);
        waitFor(() -> tabs.getTabCount() == 5 && main.findViewById(R.id.verticalRecycler) != null);
        assertEquals("HOME", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void failedCategoryLoadSaysSoAndShowsNoPages() throws Exception {
        // The backend is stopped before launch, so the categories request fails and the pager
        // never gets an adapter.
        server.stop();
        MainActivity main = launchMain("1");
        waitFor(() -> "Unable to load".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.homeViewPager)).getAdapter());
    }
}
