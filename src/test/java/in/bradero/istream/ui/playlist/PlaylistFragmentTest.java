/*
 * Walks from the home feed into a playlist and on to a video's details, with MainActivity launched
 * through launchMain("1") against the local server. The test waits for five feed rows and clicks
 * the first item of the third row's horizontal list. It checks the destination, then waits for a
 * two-column grid of three items and clicks the third one. The resulting back-stack entry must
 * carry both the video id and the playlist id.
 */
package in.bradero.istream.ui.playlist;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

/** A playlist opened from the home feed shows its grid, and a video opens its details. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistFragmentTest {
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
    public void playlistFromHomeShowsItsGridAndOpensAVideo() throws Exception {
        MainActivity main = launchMain("1");
        // The feed view exists only once the home screen is built, so its lookup is polled.
        waitFor(() -> main.findViewById(R.id.verticalRecycler) != null);
        RecyclerView feed = main.findViewById(R.id.verticalRecycler);
        // Waiting for all five rows makes sure row 2 exists before it is read.
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
        // The Series row holds the Harbour Lights playlist.
        RecyclerView series = row(feed, 2).findViewById(R.id.horizontalRecycler);
        row(series, 0).performClick();
        idle();
        assertEquals(R.id.playlistFragment, nav(main).getCurrentDestination().getId());

        PlaylistFragment playlist = shown(main);
        RecyclerView grid = playlist.getView().findViewById(R.id.recyclerPlaylist);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The loading indicator must already be hidden once the grid holds its items.
        assertEquals(View.GONE, playlist.getView().findViewById(R.id.progressLoading).getVisibility());
        // A row's text can be bound later than the item count changes, so it is polled as well.
        waitForText(grid, 0, R.id.textName, "Harbour Lights");

        row(grid, 2).performClick();
        idle();
        assertEquals(R.id.detailsFragment, nav(main).getCurrentDestination().getId());
        // Opening from a playlist passes the playlist id p1 alongside the video id v5.
        assertEquals("v5", nav(main).getCurrentBackStackEntry().getArguments().getString("VIDEO_ID"));
        assertEquals("p1", nav(main).getCurrentBackStackEntry().getArguments().getString("PLAYLIST_ID"));
    }
}
