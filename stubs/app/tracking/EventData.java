package app.tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics SDK's (Flurry's) logged-event record: what one event report carries. */
public final class EventData {
    public final String name;
    public final int id;
    public final int level;
    public final HashMap parameters;
    public final HashMap extraParameters;
    public final boolean encrypted;
    public final boolean sampled;
    public final long timeout;
    public final long interval;
    public final long duration;

    public EventData(String name, int id, int level, HashMap parameters, HashMap extraParameters, boolean encrypted,
                     boolean sampled, long timeout, long interval, long duration) {
        this.name = name;
        this.id = id;
        this.level = level;
        this.parameters = parameters;
        this.extraParameters = extraParameters;
        this.encrypted = encrypted;
        this.sampled = sampled;
        this.timeout = timeout;
        this.interval = interval;
        this.duration = duration;
    }

    /** Copies params into a new map, leaving out the keys in excludedKeys. */
    public static HashMap buildParameters(ArrayList excludedKeys, Map params) {
        HashMap result = new HashMap(params);
        result.keySet().removeAll(excludedKeys);
        return result;
    }
}
