/*
 * Opens a file in read-write mode and keeps its descriptor along with a buffered output stream
 * over that same descriptor, so the writes go through the RandomAccessFile's current position.
 */
package storage.file;

import storage.FileStreams;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileJournal {
    public final RandomAccessFile file;
    public final FileDescriptor fd;
    public final BufferedOutputStream output;

    public FileJournal(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.fd = this.file.getFD();
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    public final void close() throws IOException {
        // Closing the buffered stream first flushes any pending bytes while the shared descriptor
        // is still open; closing the file first would lose them.
        this.output.close();
        this.file.close();
    }

    public static final class JournalOpener implements FileStreams.Opener {
    }
}
