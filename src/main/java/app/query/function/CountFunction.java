/*
 * count function typed as Integer, whose single argument is the DownloadRequest class.
 */
package app.query.function;

import com.brightcove.player.store.DownloadRequest;

public final class CountFunction extends BaseFunction<Integer> {
    public final Class<?> requestClass;

    @Override
    public final Object[] getArguments() {
        return this.requestClass != null ? new Object[]{this.requestClass} : null;
    }

    public CountFunction() {
        super(Integer.class, "count");
        this.requestClass = DownloadRequest.class;
    }

}
