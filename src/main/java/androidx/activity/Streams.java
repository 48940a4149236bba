/*
 * Reads an input stream to its end in 8 KB chunks, collects the bytes in memory and decodes them
 * all at once as UTF-8. It does not close the stream.
 */
package androidx.activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A stream helper: reads a whole stream as UTF-8 text. */
public final class Streams {

    public static String readUtf8(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 only at end of stream, and n may be smaller than the buffer.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
