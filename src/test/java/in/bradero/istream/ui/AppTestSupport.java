package in.bradero.istream.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import in.bradero.istream.R;
import in.bradero.istream.ui.main.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's tests: backend stand-in, the main screen with a stored user, waits on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the backend stand-in and points the app at it (before any screen is built). */
    public static BackendServer startServer() throws IOException, ReflectiveOperationException {
        BackendServer server = BackendServer.start(0);
        System.setProperty("istream.base_url", server.url());
        // The screens ignore taps within a second of the last one, counted from boot; the flag that
        // says so is shared by every test of a run, so a tap left pending by an earlier test is dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("iStream", Context.MODE_PRIVATE);
    }

    /** The main screen as a signed-in user opens it (Picasso's provider installed as on a device). */
    public static MainActivity launchMain(String userId) {
        prefs().edit().putString("user_id_v3", userId).commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Stops the backend stand-in once Picasso has no image in the making: Picasso outlives a test, and a
     * transformation still running while the next test's environment is reset fails that test.
     */
    public static void stop(BackendServer server) throws ReflectiveOperationException, InterruptedException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Object picasso = singleton.get(null);
        if (picasso != null) {
            Field dispatcherField = Picasso.class.getDeclaredField("dispatcher");
            dispatcherField.setAccessible(true);
            Object dispatcher = dispatcherField.get(picasso);
            Field serviceField = dispatcher.getClass().getDeclaredField("service");
            serviceField.setAccessible(true);
            Field huntersField = dispatcher.getClass().getDeclaredField("hunterMap");
            huntersField.setAccessible(true);
            ThreadPoolExecutor service = (ThreadPoolExecutor) serviceField.get(dispatcher);
            Map<?, ?> hunters = (Map<?, ?>) huntersField.get(dispatcher);
            for (int i = 0; i < 250 && (service.getActiveCount() > 0 || !service.getQueue().isEmpty() || !hunters.isEmpty()); i++) {
                Thread.sleep(20);
            }
        }
        server.stop();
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
     * Runs the main looper until the condition holds (replies come back on it), for a minute at least;
     * the clock moves on with it, as Picasso hands finished images over after a short delay.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean holds = condition.getAsBoolean();
        for (int i = 0; i < 3000 && !holds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            holds = condition.getAsBoolean();
        }
        assertTrue("timed out", holds);
    }

    /** The next activity the app started (null if none). */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app started, waiting for the reply that starts it. */
    public static Intent waitForStart() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /** Confirms the consent dialog the screen just opened. */
    public static void confirmConsent() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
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

    /**
     * A local payment host for the Cashfree stand-ins (system property cashfree.host): a request whose path
     * ends with a key of replies gets its value, any other a 404; each is logged as "path Authorization body".
     */
    public static HttpServer startPaymentHost(Map<String, String> replies, List<String> requests) throws IOException {
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String reply = null;
            for (Map.Entry<String, String> entry : replies.entrySet()) {
                reply = path.endsWith(entry.getKey()) ? entry.getValue() : reply;
            }
            byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.start();
        System.setProperty("cashfree.host", "http://127.0.0.1:" + host.getAddress().getPort() + "/");
        return host;
    }

    /** The Cashfree checkout the activity started for result, opened with its intent (it creates the payment). */
    public static CFPaymentActivity checkout(Activity caller) throws InterruptedException {
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(CFPaymentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CFPaymentActivity.class, intent).setup().get();
    }

    /** Hands the finished checkout's result back to the activity that started it. */
    public static void returnResult(Activity caller, Activity checkout) {
        assertTrue(checkout.isFinishing());
        shadowOf(caller).receiveResult(checkout.getIntent(), shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        idle();
    }
}
