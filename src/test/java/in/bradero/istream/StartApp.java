/*
 * Runs the whole app against a local backend and prints the screens it opens. It stores a user id,
 * if one is given, then starts at the launcher activity. Each screen is built, given about a
 * second of main looper time for replies, and its visible text is dumped. The loop then follows
 * that screen's next started activity for at most three screens.
 */
package in.bradero.istream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app (see README): starts the backend stand-in, launches the manifest's launcher through
 * iStream and prints what each screen it opens shows. -Distream.user_id=N starts signed in as N.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("istream.base_url", server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("iStream", 0).edit()
                .putString("user_id_v3", System.getProperty("istream.user_id", "")).commit();
        // Registers Picasso's provider as a device install would, since Robolectric does not run
        // manifest providers by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after three screens or when a screen starts nothing, so a screen that keeps
        // starting others cannot loop forever.
        for (int screen = 0; intent != null && screen < 3; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Fifty rounds of idling and 20 ms sleeps give replies from the server thread about
            // one second to reach the main looper.
            for (int i = 0; i < 50; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "");
            // The started intent becomes the next screen to build; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped with all its children, since nothing inside it is
        // on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other `TextView` subclasses print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces, so the output shows the view tree's
                // nesting.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
