/*
 * Covers four tracking pieces under Robolectric. ActivityLifecycleForwarder passes activity
 * callbacks to LifecycleTracker listeners, and EventRecord trims and dispatches an event report.
 * PageQueryBinder writes a LIMIT/OFFSET clause, and PageQueryBinder.copyFile copies between
 * FileLocations. Reports collect in the ReportDispatcher singleton and take ids from the static
 * EventReport.idCounter, so the event test reads the last report and the counter change rather
 * than absolute values.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import generator.DefaultOutput;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import query.LimitedQuery;
import sql.QueryBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void forwardsLifecycleToListeners() {
        List<String> calls = new ArrayList<>();
        LifecycleTracker tracker = new LifecycleTracker();
        tracker.listeners.add(new LifecycleTracker.Listener() {
            public void onPaused() { calls.add("paused"); }
            public void onResumed(Activity a) { calls.add("resumed"); }
            public void onStarted(Activity a) { calls.add("started"); }
            public void onStopped(Activity a) { calls.add("stopped"); }
        });
        ActivityLifecycleForwarder forwarder = new ActivityLifecycleForwarder(tracker);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        forwarder.onActivityCreated(activity, null);
        forwarder.onActivityStarted(activity);
        forwarder.onActivityResumed(activity);
        forwarder.onActivityPaused(activity);
        forwarder.onActivityStopped(activity);
        forwarder.onActivityDestroyed(activity);
        // Only started, resumed, paused and stopped reach the listener; created and destroyed are
        // not forwarded.
        assertEquals(List.of("started", "resumed", "paused", "stopped"), calls);
        // A null activity is not accepted and surfaces as NullPointerException.
        assertThrows(NullPointerException.class, () -> forwarder.onActivityStarted(null));
    }

    @Test
    public void eventRecordDropsParametersPastTheLimit() {
        HashMap<String, String> many = new HashMap<>();
        // Eleven parameters are over the limit. All are dropped and the count 11 is recorded under
        // fl.parameter.limit.exceeded, while three parameters below pass through unchanged.
        for (int i = 0; i < 11; i++) {
            many.put("k" + i, "v");
        }
        int before = EventReport.idCounter.get();
        // Dispatch trims " play " to "play" and empties the caller's map.
        new EventRecord(" play ", 1, many, false, true, 0L, 0L).dispatch();
        assertTrue(many.isEmpty());
        // Each dispatch takes exactly one id from the shared counter.
        assertEquals(before + 1, EventReport.idCounter.get());
        List<EventReport> reports = ReportDispatcher.getInstance().reports;
        EventData data = reports.get(reports.size() - 1).data;
        assertEquals("play", data.name);
        assertTrue(data.parameters.isEmpty());
        assertEquals("11", data.extraParameters.get("fl.parameter.limit.exceeded"));

        HashMap<String, String> few = new HashMap<>();
        few.put("a", "1");
        few.put("b", "2");
        few.put("c", "3");
        new EventRecord("e", 1, few, false, true, 0L, 0L).dispatch();
        data = reports.get(reports.size() - 1).data;
        assertEquals(3, data.parameters.size());
        assertTrue(data.extraParameters.isEmpty());
    }

    private static LimitedQuery limit(Integer limit, Integer offset) {
        return new LimitedQuery() {
            public Integer getLimit() { return limit; }
            public Integer getOffset() { return offset; }
        };
    }

    @Test
    public void writesLimitAndOffsetClause() {
        PageQueryBinder binder = new PageQueryBinder();
        QueryBuilder builder = new QueryBuilder();
        binder.write(new DefaultOutput(builder), limit(10, 5));
        // Limit 10 and offset 5 give "LIMIT 10 OFFSET 5 ", with a trailing space.
        assertEquals("LIMIT 10 OFFSET 5 ", builder.toString());

        QueryBuilder none = new QueryBuilder();
        // A limit of 0 or null writes nothing, even when an offset of 5 is present.
        binder.write(new DefaultOutput(none), limit(0, 5));
        binder.write(new DefaultOutput(none), limit(null, 5));
        assertEquals("", none.toString());
        // Any input other than a LimitedQuery fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> binder.write(new DefaultOutput(none), "x"));
    }

    @Test
    public void copiesFileAndFailsOnMissingSource() throws Exception {
        File src = tmp.newFile("src.bin");
        Files.write(src.toPath(), new byte[]{1, 2, 3});
        FileLocation target = new FileLocation(new File(tmp.getRoot(), "out"), "dst.bin");
        // The out directory does not exist yet, so a true result also shows that copyFile created
        // it.
        assertTrue(PageQueryBinder.copyFile(new FileLocation(tmp.getRoot(), "src.bin"), target));
        File dst = new File(target.directory, target.fileName);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(dst.toPath()));

        // The earlier copy created dst, yet after a copy from a missing source returns false, no
        // file is left at the target.
        assertFalse(PageQueryBinder.copyFile(new FileLocation(tmp.getRoot(), "missing.bin"), target));
        assertFalse(dst.exists());
    }
}
