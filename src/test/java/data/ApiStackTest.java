/*
 * Drives the app's real API service and billing gateway against a local backend over HTTP. Before
 * each test the server starts on a free port, its URL goes into a system property, and the two
 * services are taken from the application's component. Every call goes through `await`, which
 * waits for the reply and checks that it arrived on the main thread. Sign-in state is the user id
 * saved through the gateway, so calls made before saving one go out anonymous.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.injection.AppComponent;
import backend.BackendServer;
import base.BaseApplication;
import in.bradero.istream.models.DetailsModel;
import in.bradero.istream.models.UserModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The API stack of the running app's component (iStream's AppComponent) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiStackTest {
    private BackendServer server;
    private BillingGateway gateway;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so runs never clash over a fixed one.
        server = BackendServer.start(0);
        System.setProperty("istream.base_url", server.url());
        AppComponent component = (AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The services are taken only after the base URL property is set above.
        gateway = component.billingGatewayProvider.get();
        api = component.apiServiceProvider.get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps a later test from reaching a server that has stopped.
        System.clearProperty("istream.base_url");
    }

    /**
     * Enqueues the call and pumps the main looper every 20 ms, up to 250 times (about 5 s), until
     * a response arrives; the reply is delivered on the main thread, so without the pumping it
     * would never run.
     */
    private static <T> Response<T> await(Call<T> call) throws InterruptedException {
        AtomicReference<Response<T>> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                thread.set(Thread.currentThread());
                result.set(response);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        for (int i = 0; i < 250 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If no response came in time, the recorded thread is still null and this assertion fails
        // before a null response is returned.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        return result.get();
    }

    @Test
    public void signedInUserReachesTheServerOnTheMainThread() throws Exception {
        UserModel user = await(api.login("asha@example.com", "asha-pass-1", "")).body();
        assertEquals(1, user.status);
        // Saving the id signs the user in for the calls that follow.
        gateway.saveUserId(user.user_id);
        assertEquals(1, await(api.toggleWatchList("v3")).body().status);
        assertEquals("Night Market", await(api.fetchWatchList("AAA")).body().videos.get(0).title);
    }

    @Test
    public void failuresReachTheCallers() throws Exception {
        // A wrong password still returns a body with HTTP success; failure shows as status 0.
        assertEquals(0, await(api.login("asha@example.com", "wrong", "")).body().status);
        Response<?> anonymous = await(api.fetchWatchList("AAA"));
        // With no user id saved, the watch list is refused with HTTP 401 and Retrofit leaves the
        // body null.
        assertEquals(401, anonymous.code());
        assertEquals(null, anonymous.body());
    }

    @Test
    public void detailsModelKeepsItsVideoAcrossAParcel() throws Exception {
        DetailsModel model = await(api.fetchDetails("v4", "", 2)).body();
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        DetailsModel copy = DetailsModel.CREATOR.createFromParcel(parcel);
        assertEquals("Harbour Lights S1E1", copy.video.title);
        assertEquals(1, copy.video.isSubscription);
        assertEquals("v5", copy.relatedVideos.get(0).id);
        assertNotNull(copy.relatedVideos.get(0).thumbnail);
    }
}
