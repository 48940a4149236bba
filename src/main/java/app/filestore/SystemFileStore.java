/*
 * Implements FileStore on java.io.File and okio, wrapping okio sources and sinks in StreamHandle
 * and ChannelHandle. Most failures surface as IllegalStateException. openStream is the exception:
 * it lets FileNotFoundException through.
 */
package app.filestore;

import app.io.ChannelHandle;
import app.io.StreamHandle;

import java.io.File;
import java.io.FileNotFoundException;

import okio.Okio;

/** FileStore over the local file system. */
public final class SystemFileStore implements FileStore {

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public StreamHandle openStream(File file) throws FileNotFoundException {
        return new StreamHandle(Okio.source(file));
    }

    /** Opens the file for appending (creating it if needed). */
    @Override
    public ChannelHandle openAppender(File file) {
        try {
            return new ChannelHandle(Okio.appendingSink(file));
        } catch (FileNotFoundException e) {
            // The checked FileNotFoundException is rethrown unchecked, so a caller sees
            // IllegalStateException instead. It arises, for example, when the path is a directory
            // or its parent is missing.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public long size(File file) {
        // File.length returns 0 for a missing file, so size cannot tell missing from empty.
        return file.length();
    }

    /** Replaces target with source. */
    @Override
    public void move(File source, File target) {
        // The target is cleared first because File.renameTo can fail when the target exists on
        // some platforms. delete tolerates a missing target.
        delete(target);
        if (!source.renameTo(target)) {
            throw new IllegalStateException("failed to rename " + source + " to " + target);
        }
    }

    @Override
    public void createDirs(File file) {
        file.mkdirs();
    }

    @Override
    public void delete(File file) {
        // A false from delete counts as a failure only if the file still exists, so deleting a
        // missing file does nothing.
        if (!file.delete() && file.exists()) {
            throw new IllegalStateException("failed to delete " + file);
        }
    }

    /** Opens the file for writing from its start (creating it if needed). */
    @Override
    public ChannelHandle openWriter(File file) {
        try {
            return new ChannelHandle(Okio.sink(file));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

}
