package storage;

/** File stream helpers of the download store. */
public final class FileStreams {

    /** Marks a factory of journal files. */
    public interface Opener {
    }
}
