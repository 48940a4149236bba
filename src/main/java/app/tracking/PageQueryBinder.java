/*
 * Renders the paging clause of a query for the SQL generator and also offers a standalone file
 * copy helper. write casts its input and delegates to apply, which writes into the builder of a
 * DefaultOutput.
 */
package app.tracking;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class PageQueryBinder implements generator.ClauseWriter {
    // Appends LIMIT and, when present, OFFSET for a positive limit.
    public void apply(generator.Output output, query.LimitedQuery limitedQuery) {
        sql.QueryBuilder builder = ((generator.DefaultOutput) output).builder;
        Integer limit = limitedQuery.getLimit();
        // A null, zero or negative limit suppresses the whole clause, so an offset alone is never
        // written; limit 20 with offset 40 emits LIMIT 20 OFFSET 40.
        if (limit == null || limit.intValue() <= 0) {
            return;
        }
        Integer offset = limitedQuery.getOffset();
        builder.keyword(sql.Keyword.LIMIT);
        builder.value(limit, true);
        if (offset != null) {
            builder.keyword(sql.Keyword.OFFSET);
            builder.value(offset, true);
        }
    }

    // Copies the source file over the target file; returns false on any exception.
    public static boolean copyFile(FileLocation source, FileLocation target) {
        FileChannel channel = null;
        FileChannel fileChannel = null;
        try {
            File file = new File(source.directory, source.fileName);
            File file2 = new File(target.directory, target.fileName);
            // Parent directories are created and any existing target removed before copying; any
            // exception along the way lands in the catch and yields false.
            file2.getParentFile().mkdirs();
            file2.delete();
            channel = new FileInputStream(file).getChannel();
            fileChannel = new FileOutputStream(file2).getChannel();
            fileChannel.transferFrom(channel, 0L, channel.size());
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        } finally {
            Utils.closeQuietly(channel);
            Utils.closeQuietly(fileChannel);
        }
    }

    @Override
    public void write(generator.Output output, Object object) {
        apply(output, (query.LimitedQuery) object);
    }
}
