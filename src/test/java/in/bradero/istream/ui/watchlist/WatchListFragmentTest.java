/*
 * Tests the watchlist fragment inside a MainActivity launched for user 1. open() navigates to
 * watchListFragment and waits until its progressLoading view is hidden. save() adds a video by
 * posting straight to the server over HTTP with a User-Id header, outside the app. One test shows
 * the empty message, then saves v3, reopens, sees its row and follows it to details. The other
 * stops the server before launch and expects an error toast rather than the empty message.
 */
package in.bradero.istream.ui.watchlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.main.MainActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Watchlist: empty message, the user's saved videos, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class WatchListFragmentTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    private WatchListFragment open(MainActivity main) throws InterruptedException {
        // Each call navigates again, so a second call gets a fresh fragment that loads the list
        // again; shown() returns the fragment on screen.
        nav(main).navigate(R.id.watchListFragment);
        idle();
        WatchListFragment watchList = shown(main);
        waitFor(() -> watchList.getView().findViewById(R.id.progressLoading).getVisibility() == View.GONE);
        return watchList;
    }

    /** Saves a video to user 1's watchlist as the details screen's button does. */
    private void save(String videoId) throws Exception {
        // Runs on the test thread and goes straight to the server, not through the app.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "watchlist/toggle").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("User-Id", "1");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The body is form-style, for example "video_id=v3".
            out.write(("video_id=" + videoId).getBytes());
        }
        // getResponseCode sends the request and reads the status; anything other than 200 fails
        // the test.
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void emptyWatchlistSaysSoAndSavedVideosShow() throws Exception {
        MainActivity main = launchMain("1");
        WatchListFragment empty = open(main);
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.textNoVideos).getVisibility());

        save("v3");
        // The first fragment loaded before the save, so the list is opened again to see v3.
        WatchListFragment watchList = open(main);
        RecyclerView list = watchList.getView().findViewById(R.id.recyclerWatchList);
        assertEquals(View.GONE, watchList.getView().findViewById(R.id.textNoVideos).getVisibility());
        // Polls row 0's textTitle until it reads the title the server holds for v3.
        waitForText(list, 0, R.id.textTitle, "Night Market");
        row(list, 0).performClick();
        idle();
        assertEquals(R.id.detailsFragment, nav(main).getCurrentDestination().getId());
        // The click must open details with VIDEO_ID set to the saved id.
        assertEquals("v3", nav(main).getCurrentBackStackEntry().getArguments().getString("VIDEO_ID"));
    }

    @Test
    public void failedLoadShowsTheError() throws Exception {
        // Stopped before launch, so the watchlist request fails. textNoVideos must stay hidden, so
        // the failure is not shown as an empty list.
        server.stop();
        MainActivity main = launchMain("1");
        WatchListFragment watchList = open(main);
        waitFor(() -> "Error loading data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, watchList.getView().findViewById(R.id.textNoVideos).getVisibility());
    }
}
