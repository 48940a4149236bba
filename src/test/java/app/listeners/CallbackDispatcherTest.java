/*
 * Checks CallbackDispatcher, a single adapter built from a target object and an integer that is
 * used as several library callback interfaces. These include input-content commit, navigation item
 * selection, player events, transport store cleanup, task continuations, FLAC seek mapping, DRM
 * lookup and track-selection creation. Each test builds a real or minimal library object, wraps
 * it, calls one callback method and checks that the call reached the wrapped object or returned
 * its result.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import com.brightcove.player.event.Event;
import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import player.PlayerController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackDispatcherTest {

    @Navigator.Name("test")
    public static class TestNavigator extends Navigator<NavDestination> {
        public NavDestination createDestination() { return new NavDestination(this); }
        public NavDestination navigate(NavDestination d, Bundle args, NavOptions o, Navigator.Extras e) { return d; }
        public boolean popBackStack() { return true; }
    }

    @Test
    public void commitContentReachesTheViewsReceiver() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        InputContentInfoCompat content = new InputContentInfoCompat(Uri.parse("content://images/1"),
                new ClipDescription("image", new String[]{"image/png"}), null);
        // A receiver that returns null has consumed the whole payload, so the commit reports true.
        // Returning the payload unchanged means nothing was consumed, so the second commit reports
        // false.
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> null);
        assertTrue(new CallbackDispatcher(view, 0).onCommitContent(content, 0, null));
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> payload);
        assertFalse(new CallbackDispatcher(view, 0).onCommitContent(content, 0, null));
    }

    @Test
    public void bottomNavigationItemNavigatesToItsDestination() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavController nav = new NavController(activity);
        TestNavigator navigator = new TestNavigator();
        nav.getNavigatorProvider().addNavigator(navigator);
        // The graph comes from the provider's graph navigator so it is built by the navigator the
        // controller already knows.
        NavGraph graph = nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class).createDestination();
        graph.setId(100);
        for (int id : new int[]{1, 2}) {
            NavDestination destination = navigator.createDestination();
            destination.setId(id);
            graph.addDestination(destination);
        }
        // The start destination is set before setGraph, because setting the graph navigates to the
        // start destination.
        graph.setStartDestination(1);
        nav.setGraph(graph);
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        // Selecting the item with id 2 navigates to destination 2 and returns true. Id 99 matches
        // no destination, so that selection returns false.
        assertTrue(new CallbackDispatcher(nav, 0).onNavigationItemSelected(menu.add(0, 2, 0, "Two")));
        assertEquals(2, nav.getCurrentDestination().getId());
        assertFalse(new CallbackDispatcher(nav, 0).onNavigationItemSelected(menu.add(0, 99, 0, "None")));
    }

    @Test
    public void playerEventStoresMediaController() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PlayerController player = new PlayerController(activity, true);
        BrightcoveMediaController controller = new BrightcoveMediaController();
        Map<String, Object> properties = new HashMap<>();
        properties.put("brightcoveControlBar", new BrightcoveControlBar(activity));
        properties.put("brightcoveMediaController", controller);
        // The didSetVideo event carries the controller under brightcoveMediaController. Handling
        // it stores the controller on the player and leaves hideControllerEnabled false.
        new CallbackDispatcher(player, 3).processEvent(new Event("didSetVideo", properties));
        assertSame(controller, player.mediaController);
        assertFalse(controller.hideControllerEnabled);
        // A null event is not guarded against and surfaces as NullPointerException.
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher(player, 3).processEvent(null));
    }

    @Test
    public void libraryCallbacks() throws Exception {
        // A dynamic proxy implements EventStore with cleanUp returning 3 and every other method
        // returning null; execute() is expected to return that count.
        EventStore events = (EventStore) Proxy.newProxyInstance(EventStore.class.getClassLoader(), new Class<?>[]{EventStore.class},
                (proxy, method, args) -> method.getName().equals("cleanUp") ? 3 : null);
        assertEquals(3, new CallbackDispatcher(events, 8).execute());

        CountDownLatch latch = new CountDownLatch(1);
        // The continuation counts the latch down once and returns null, whatever the task's
        // result.
        assertNull(new CallbackDispatcher(latch, 0).then(Tasks.forResult("done")));
        assertEquals(0, latch.getCount());
        // With the coordinator as target, a successful task yields true.
        assertEquals(true, new CallbackDispatcher(new SessionReportingCoordinator(), 19).then(Tasks.forResult(null)));

        FlacStreamMetadata flac = new FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 441000L, new java.util.ArrayList<>(), new java.util.ArrayList<>());
        // At 44100 Hz, one second (1,000,000 microseconds) maps to sample 1,000,000 * 44100 /
        // 1,000,000 = 44100.
        assertEquals(44100L, new CallbackDispatcher(flac, 0).timeUsToTargetTime(1_000_000L));

        assertSame(DrmSessionManager.DRM_UNSUPPORTED,
                new CallbackDispatcher(DrmSessionManager.DRM_UNSUPPORTED, 0).get(MediaItem.fromUri("http://x/v.m3u8")));
        TrackGroup group = new TrackGroup(new Format.Builder().setId("a").build(), new Format.Builder().setId("b").build());
        // The random factory builds a RandomTrackSelection over tracks 0 and 1 of the group, so
        // its length is 2.
        ExoTrackSelection selection = new CallbackDispatcher(new RandomTrackSelection.Factory(), 0)
                .createAdaptiveTrackSelection(new ExoTrackSelection.Definition(group, 0, 1));
        assertTrue(selection instanceof RandomTrackSelection);
        assertEquals(2, selection.length());

    }
}
