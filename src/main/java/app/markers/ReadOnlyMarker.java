package app.markers;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks a read-only iterator or iterable: Kotlin's KMappedMarker under the tree's name. */
public interface ReadOnlyMarker extends KMappedMarker {
}
