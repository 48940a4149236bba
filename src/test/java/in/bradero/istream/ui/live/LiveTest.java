/*
 * Tests the live section. open navigates main to the live destination, idles, and returns the
 * fragment shown there. A channel from the two-item grid opens its details, whose play button
 * starts LivePlaybackActivity with the stream URL. That player loads the served audio stream. A
 * failing details endpoint makes play start nothing, and a stopped backend gives the load-failure
 * toast with progress hidden.
 */
package in.bradero.istream.ui.live;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.android.exoplayer2.Player;

import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;
import in.bradero.istream.ui.LivePlaybackActivity;
import in.bradero.istream.ui.live_details.LiveDetailFragment;
import in.bradero.istream.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.bradero.istream.ui.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Live channels grid, a channel's details and playing it, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() throws Exception {
        AppTestSupport.stop(server);
    }

    /**
     * Idling runs the navigation so shown returns the live fragment, not the previous destination.
     */
    private LiveFragment open(MainActivity main) throws InterruptedException {
        nav(main).navigate(R.id.liveFragment);
        idle();
        return shown(main);
    }

    @Test
    public void channelOpensItsDetailsAndPlaysTheStream() throws Exception {
        MainActivity main = launchMain("1");
        LiveFragment live = open(main);
        RecyclerView grid = live.getView().findViewById(R.id.recyclerPlaylist);
        // The grid fills once the channel list arrives; two channels come back.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("iStream News", rowText(grid, 0, R.id.textTitle));
        assertEquals(View.GONE, live.getView().findViewById(R.id.progressLoading).getVisibility());

        row(grid, 0).performClick();
        idle();
        assertEquals(R.id.liveDetailFragment, nav(main).getCurrentDestination().getId());
        LiveDetailFragment details = shown(main);
        // The details field is set once the channel details have loaded, so the title and progress
        // are checked after it.
        waitFor(() -> details.details != null);
        assertEquals("iStream News", ((android.widget.TextView) details.getView().findViewById(R.id.textTitle2)).getText().toString());
        assertEquals(View.GONE, details.getView().findViewById(R.id.progressLoading).getVisibility());

        details.getView().findViewById(R.id.buttonPlayLive).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlaybackActivity.class.getName(), play.getComponent().getClassName());
        // The URL is the backend's base URL plus live/1.wav, so the player fetches it from the
        // same local server.
        assertEquals(server.url() + "live/1.wav", play.getStringExtra("VIDEO_URL"));
        // The player is built from the very intent details started, so it sees the same extras.
        LivePlaybackActivity player = Robolectric.buildActivity(LivePlaybackActivity.class, play).setup().get();
        // The player has loaded the served stream: it is ready, or has already played its one second through.
        waitFor(() -> player.player.getPlaybackState() >= Player.STATE_READY);
    }

    @Test
    public void playAfterFailedDetailsLoadStartsNothing() throws Exception {
        // Only the details path returns 500; the channel list still loads.
        server.failPath("live/details", 500);
        MainActivity main = launchMain("1");
        RecyclerView grid = open(main).getView().findViewById(R.id.recyclerPlaylist);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        row(grid, 0).performClick();
        idle();
        LiveDetailFragment details = shown(main);
        // Progress is hidden once the failed load finishes, so play is tapped after that.
        waitFor(() -> details.getView().findViewById(R.id.progressLoading).getVisibility() == View.GONE);
        details.getView().findViewById(R.id.buttonPlayLive).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedLoadSaysSo() throws Exception {
        // With the backend stopped, the list request fails and progress is hidden anyway.
        server.stop();
        MainActivity main = launchMain("1");
        LiveFragment live = open(main);
        waitFor(() -> "Unable to load videos".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, live.getView().findViewById(R.id.progressLoading).getVisibility());
    }
}
