/*
 * Packages one analytics event and, when dispatched, turns it into an EventData queued on the
 * shared ReportDispatcher. dispatch caps the event at ten parameters, sanitizes and truncates the
 * name, and takes a fresh id from the counter shared by all EventReport instances.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventRecord extends Task {
    public final String eventName;
    public final boolean encrypted;
    public final int level;
    public final long timeout;
    public final long interval;
    public final Map params;
    public final boolean sampled;

    public EventRecord(String eventName, int level, HashMap params, boolean encrypted, boolean sampled, long timeout, long interval) {
        this.eventName = eventName;
        this.level = level;
        this.params = params;
        this.encrypted = encrypted;
        this.sampled = sampled;
        this.timeout = timeout;
        this.interval = interval;
    }

    @Override
    public final void dispatch() {
        int level = this.level;
        boolean encrypted = this.encrypted;
        boolean sampled = this.sampled;
        long timeout = this.timeout;
        long interval = this.interval;
        AtomicInteger atomicInteger = EventReport.idCounter;
        Map params = this.params;
        HashMap hashMap = null;
        // Too many parameters: drop them all and report only how many there were.
        if (params.size() > 10) {
            hashMap = new HashMap();
            hashMap.put("fl.parameter.limit.exceeded", String.valueOf(params.size()));
            params.clear();
        }
        String name = Utils.sanitize(this.eventName);
        // Each dispatch increments the shared atomic counter, so concurrent records still receive
        // distinct ids.
        int incrementAndGet = EventReport.idCounter.incrementAndGet();
        ArrayList arrayList = new ArrayList();
        String finalName = Utils.truncate(Utils.sanitize(name));
        // The same list is handed to both buildParameters calls; when the limit was not hit, an
        // empty map is passed for the extra parameters.
        HashMap parameters = EventData.buildParameters(arrayList, params);
        ReportDispatcher.getInstance().enqueue(new EventReport(new EventData(finalName, incrementAndGet, level, parameters, hashMap != null ? EventData.buildParameters(arrayList, hashMap) : new HashMap(), encrypted, sampled, timeout, interval, 0L)));
    }
}
