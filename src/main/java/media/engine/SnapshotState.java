package media.engine;

import core.FlagHolder;
import state.Snapshot;

public final class SnapshotState
extends FlagHolder {
    public final int width;
    public final int height;
    public final Snapshot snapshot;

    /**
     * Holds a width, a height and a Snapshot built from the given one, with FlagHolder set up from
     * false and null. All fields are final, so any change needs a new instance.
     */
    public SnapshotState(int width, int height, Snapshot source) {
        super(false, null);
        this.width = width;
        this.height = height;
        // Keeps its own copy of the given snapshot
        this.snapshot = new Snapshot(source);
    }
}
