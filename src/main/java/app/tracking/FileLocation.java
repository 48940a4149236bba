package app.tracking;

import java.io.File;

/** A file named by its directory and its name. */
public final class FileLocation {
    public final File directory;
    public final String fileName;

    public FileLocation(File directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }
}
