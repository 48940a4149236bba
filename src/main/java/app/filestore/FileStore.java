/*
 * File-system operations on java.io.File: existence and size checks, stream and channel opening,
 * move, directory creation and delete. DEFAULT gives callers a shared SystemFileStore.
 */
package app.filestore;

import app.io.ChannelHandle;
import app.io.StreamHandle;

import java.io.File;
import java.io.FileNotFoundException;

public interface FileStore {

    public boolean exists(File file);

    /**
     * Only openStream declares FileNotFoundException; the other methods declare no checked
     * exceptions.
     */
    public StreamHandle openStream(File file) throws FileNotFoundException;

    public ChannelHandle openAppender(File file);

    public long size(File file);

    public void move(File source, File target);

    public void createDirs(File file);

    public void delete(File file);

    public ChannelHandle openWriter(File file);

    public SystemFileStore DEFAULT = new SystemFileStore();


}
