package app.tracking;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the analytics SDK's (Flurry's) report of one event, numbered by idCounter. */
public final class EventReport {
    public static final AtomicInteger idCounter = new AtomicInteger();

    public final EventData data;

    public EventReport(EventData data) {
        this.data = data;
    }
}
