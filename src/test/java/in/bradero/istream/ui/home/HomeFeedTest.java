/*
 * Launches main for user 1 and checks the home feed: a featured carousel, the category rows, and a
 * highlights carousel at row 4. It also checks that tapping a page in either carousel navigates to
 * the details destination with that video's id. start waits for the recycler view and then for its
 * five items, because the view exists before its data arrives. pages counts a carousel's pages
 * through the ViewPager that is its first child.
 */
package in.bradero.istream.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.synnapps.carouselview.CarouselView;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.details.DetailsFragment;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Home feed, its highlights carousel and opening a video from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private BackendServer server;
    private MainActivity main;
    private RecyclerView feed;

    @Before
    public void start() throws Exception {
        server = startServer();
        main = launchMain("1");
        // The recycler is looked up only after it exists, and its five items arrive later, so
        // there are two separate waits.
        waitFor(() -> main.findViewById(R.id.verticalRecycler) != null);
        feed = main.findViewById(R.id.verticalRecycler);
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    /**
     * Assumes the carousel's first child is its ViewPager.
     */
    private static int pages(CarouselView carousel) {
        return ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void feedShowsFeaturedCarouselCategoryRowsAndHighlights() throws Exception {
        // Featured videos on top, then Movies, Series and KIDU, then the highlights row.
        assertEquals(3, pages((CarouselView) row(feed, 0)));
        // The progress view sits in the feed's parent, not in the feed itself.
        assertEquals(View.GONE, ((View) feed.getParent()).findViewById(R.id.progressLoading).getVisibility());
        assertEquals("Movies", rowText(feed, 1, R.id.textCategoryName));
        RecyclerView movies = row(feed, 1).findViewById(R.id.horizontalRecycler);
        assertEquals(4, movies.getAdapter().getItemCount());
        // A column's title shows once its thumbnail has loaded.
        waitForText(movies, 0, R.id.textTitle, "River of Stars");
        CarouselView highlights = row(feed, 4).findViewById(R.id.highlightCarouselView);
        // The highlights carousel becomes visible with two pages only after its data has loaded,
        // so both conditions are polled together.
        waitFor(() -> highlights.getVisibility() == View.VISIBLE && pages(highlights) == 2);
    }

    @Test
    public void carouselPageOpensTheVideosDetails() throws Exception {
        ViewGroup pager = (ViewGroup) ((CarouselView) row(feed, 0)).getChildAt(0);
        // Carousel pages are created lazily, so the test waits for one before clicking it.
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        // Runs the navigation the click posts before reading the back stack.
        idle();
        assertEquals(R.id.detailsFragment, nav(main).getCurrentDestination().getId());
        assertEquals("v1", nav(main).getCurrentBackStackEntry().getArguments().getString("VIDEO_ID"));
    }

    @Test
    public void highlightPageOpensItsVideosDetails() throws Exception {
        CarouselView highlights = row(feed, 4).findViewById(R.id.highlightCarouselView);
        ViewGroup pager = (ViewGroup) highlights.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        idle();
        assertEquals("v1", nav(main).getCurrentBackStackEntry().getArguments().getString("VIDEO_ID"));
        DetailsFragment details = shown(main);
        // Two rows means the opened details screen loaded the video and its related row.
        waitFor(() -> details.adapter.getItemCount() == 2);
    }
}
