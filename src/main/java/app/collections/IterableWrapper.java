/*
 * Adapts an ElementSequence to java.lang.Iterable, so it works in enhanced for loops, by returning
 * the source's own iterator on each call.
 */
package app.collections;

import java.util.Iterator;

import app.elements.ElementSequence;
import app.markers.ReadOnlyMarker;

public final class IterableWrapper implements Iterable<Object>, ReadOnlyMarker {
    public final LazySequence source;

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }

    public IterableWrapper(ElementSequence source) {
        this.source = source;
    }
}
