package app.tracking;

import java.io.Closeable;

/** Stand-in for the analytics SDK's (Flurry's) string and stream helpers. */
public final class Utils {
    static final int MAX_LENGTH = 255;

    /** Trims the text; null becomes "". */
    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }

    /** Cuts the text to at most 255 characters. */
    public static String truncate(String text) {
        return text != null && text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
    }

    /** Closes quietly; null is allowed. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
            // nothing to do
        }
    }
}
