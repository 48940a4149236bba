/*
 * Builds PlaybackActivity straight from an intent for one video id and checks what it shows and
 * plays, against the local backend server. Before each test user id "2" goes into the "iStream"
 * preferences, so the screen runs as that user. The single test plays v1, checking the title, the
 * media URI and the loaded duration. It then opens v2, which must close with an error toast.
 */
package in.bradero.istream.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static in.bradero.istream.ui.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;



import backend.BackendServer;
import in.bradero.istream.R;
import in.bradero.istream.ui.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The playback screen, injected from the app, playing what the backend stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // commit() writes synchronously, so the id is stored before play() builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("iStream", 0).edit()
                .putString("user_id_v3", "2").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PlaybackActivity play(String videoId) {
        // The title extra is built from the id, so "v1" gives "Title v1", which the first
        // assertion reads back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("VIDEO_ID", videoId).putExtra("VIDEO_TITLE", "Title " + videoId).putExtra("CONTINUE", 0);
        return Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheServedMediaOfAWatchableVideo_andClosesOnRefusal() throws Exception {
        PlaybackActivity activity = play("v1");
        assertEquals("Title v1", ((TextView) activity.findViewById(R.id.textPlaybackTitle)).getText().toString());
        // The media item is set only once the server has answered, so it is polled before its URI
        // is read.
        waitFor(() -> activity.player.getCurrentMediaItem() != null);
        // The expected URI is the server's base URL followed by media/v1.wav.
        assertEquals(server.url() + "media/v1.wav",
                activity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The player has loaded the served file: its one second of media is known
        waitFor(() -> activity.player.getDuration() == 1000);

        // For v2 the activity must finish itself and toast, instead of playing.
        PlaybackActivity refused = play("v2");
        waitFor(refused::isFinishing);
        assertEquals("Error loading video", ShadowToast.getTextOfLatestToast());
    }
}
