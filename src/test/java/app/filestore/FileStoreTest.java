/*
 * Drives FileStore.DEFAULT through one file's whole life in a JUnit temporary folder: nested
 * directory creation, write, append, size, move, read-back and delete. Okio buffers are wrapped
 * around the raw sinks and sources it returns. The steps build on each other, so each assertion
 * checks the state left by the one before.
 */
package app.filestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeReadMoveAndDeleteFiles() throws Exception {
        FileStore store = FileStore.DEFAULT;
        File dir = new File(tmp.getRoot(), "a/b");
        store.createDirs(dir);
        assertTrue(dir.isDirectory());

        File file = new File(dir, "f.txt");
        assertFalse(store.exists(file));
        try (BufferedSink sink = Okio.buffer(store.openWriter(file))) {
            sink.writeUtf8("abc");
        }
        try (BufferedSink sink = Okio.buffer(store.openAppender(file))) {
            sink.writeUtf8("de");
        }
        assertTrue(store.exists(file));
        // The writer adds 3 bytes and the appender adds 2, giving 5, so openAppender kept the
        // earlier content instead of truncating it.
        assertEquals(5, store.size(file));

        File moved = new File(tmp.getRoot(), "moved.txt");
        store.move(file, moved);
        assertFalse(store.exists(file));
        try (BufferedSource source = Okio.buffer(store.openStream(moved))) {
            assertEquals("abcde", source.readUtf8());
        }
        store.delete(moved);
        assertFalse(store.exists(moved));
        // Once the file is deleted, opening a stream on it fails with FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> store.openStream(moved));
    }
}
