/*
 * Checks that bytes written to a FileJournal's output stream reach its file once close() runs, and
 * that close() leaves the journal's file descriptor invalid.
 */
package storage.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileJournalTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesThroughBufferedStreamAndClosesBoth() throws Exception {
        File file = tmp.newFile("journal");
        FileJournal journal = new FileJournal(file);
        journal.output.write("abc".getBytes(StandardCharsets.UTF_8));
        journal.close();
        // Read after close(), so this also passes if output buffers the bytes.
        assertEquals("abc", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(journal.fd.valid());
    }
}
