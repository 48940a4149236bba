package app.io;

import okio.ForwardingSource;
import okio.Source;

/** A readable stream of a file (an okio Source). */
public final class StreamHandle extends ForwardingSource {

    public StreamHandle(Source delegate) {
        super(delegate);
    }
}
