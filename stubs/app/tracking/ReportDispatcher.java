package app.tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the analytics SDK's (Flurry's) report queue: keeps the enqueued reports in order; sends nothing. */
public final class ReportDispatcher {
    private static final ReportDispatcher INSTANCE = new ReportDispatcher();

    public final List<EventReport> reports = new CopyOnWriteArrayList<>();

    public static ReportDispatcher getInstance() {
        return INSTANCE;
    }

    public void enqueue(EventReport report) {
        reports.add(report);
    }
}
