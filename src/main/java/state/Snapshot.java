package state;

/** A media state snapshot; holders keep their own copy of one. */
public class Snapshot {

    public Snapshot() {
    }

    public Snapshot(Snapshot source) {
    }
}
