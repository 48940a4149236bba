package app.io;

import okio.ForwardingSink;
import okio.Sink;

/** A writable stream of a file (an okio Sink). */
public final class ChannelHandle extends ForwardingSink {

    public ChannelHandle(Sink delegate) {
        super(delegate);
    }
}
