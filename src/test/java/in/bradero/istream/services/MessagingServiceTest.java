/*
 * Builds the messaging service through Robolectric so its injected fields are set. It then checks
 * that a new token is kept in the app's "iStream" preferences and that a received message becomes
 * a notification with its title and text. The notification preference is the switch: once it is
 * false, further messages show nothing.
 */
package in.bradero.istream.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messaging service, injected through the app's map, keeps the token and shows messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /**
     * With `gcm.n.e` set to "1`", Firebase treats the bundle as carrying a notification, so title
     * and body are read from the `gcm.n` keys.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void keepsTokenAndShowsMessagesUnlessSwitchedOff() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("iStream", 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        iStreamFirebaseMessagingService service =
                Robolectric.buildService(iStreamFirebaseMessagingService.class).create().get();
        // The API field is filled in when the service is created, which shows the injection map
        // reached it.
        assertNotNull(service.api);

        service.onNewToken("token-1");
        // The token is kept under `fcm_token`, in the same "iStream" preferences file that the
        // test reads.
        assertEquals("token-1", prefs.getString("fcm_token", ""));

        service.onMessageReceived(message("New film", "River of Stars is here"));
        // The first notification posted must carry the message's own title and text.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New film", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("River of Stars is here", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // `apply` updates the in-memory preferences at once, so the next message already sees the
        // switch turned off.
        prefs.edit().putBoolean("notification_enabled", false).apply();
        service.onMessageReceived(message("Muted", "not shown"));
        // The count stays at one, so the muted message posted nothing.
        assertEquals(1, shadowOf(manager).size());
    }
}
