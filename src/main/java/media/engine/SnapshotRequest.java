/*
 * Sized snapshot request that holds a width, a height and a Snapshot built from the given one. It
 * passes code 0, the label and a false flag to LabeledBase.
 */
package media.engine;

import state.Snapshot;

public final class SnapshotRequest
extends LabeledBase {
    public final int width;
    public final int height;
    public final Snapshot snapshot;

    public SnapshotRequest(int width, int height, Snapshot source, String string) {
        super(0, string, false);
        this.width = width;
        this.height = height;
        // Keeps its own copy of the given snapshot
        this.snapshot = new Snapshot(source);
    }
}
