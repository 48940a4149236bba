package in.bradero.istream.ui;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.squareup.picasso.PicassoProvider;

import in.bradero.istream.R;
import in.bradero.istream.ui.main.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The browse screens' tests: backend stand-in, the main screen with a stored user, waits. */
public final class BrowseTestSupport {
    private BrowseTestSupport() {
    }

    /** Starts the backend stand-in and points the app at it (before any screen is built). */
    public static BackendServer startServer() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty("istream.base_url", server.url());
        return server;
    }

    /** The main screen as a signed-in user opens it (Picasso's provider installed as on a device). */
    public static MainActivity launchMain(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("iStream", Context.MODE_PRIVATE)
                .edit().putString("user_id_v3", userId).apply();
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.bottomNavFragment);
    }

    /** The fragment the navigation host shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(MainActivity activity) throws InterruptedException {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (replies come back on it); the clock moves on
     * with it, as Picasso hands finished images over after a short delay.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Text of the view with that id in a list's row at a position (scrolled to and laid out). */
    public static String rowText(RecyclerView list, int position, int id) throws InterruptedException {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Waits until the row at a position shows that text in the view with that id. */
    public static void waitForText(RecyclerView list, int position, int id, String text) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && text.contentEquals(((TextView) holder.itemView.findViewById(id)).getText());
        });
    }

    /** The row at a position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
