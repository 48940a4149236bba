/*
 * Checks that LabeledBase returns its label, and that SnapshotRequest and SnapshotState keep the
 * given width and height.
 */
package media.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import state.Snapshot;

public class MediaEngineTest {

    @Test
    public void holdSizeLabelAndOwnSnapshotCopy() {
        assertEquals("x", new LabeledBase(7, "x", true).getLabel());

        Snapshot source = new Snapshot();
        SnapshotRequest request = new SnapshotRequest(640, 360, source, "thumb");
        assertEquals(640, request.width);
        assertEquals(360, request.height);
        assertEquals("thumb", request.getLabel());
        assertNotNull(request.snapshot);
        // Each holds a Snapshot that is not the object passed in, for both SnapshotRequest and
        // SnapshotState.
        assertNotSame(source, request.snapshot);

        SnapshotState state = new SnapshotState(320, 180, source);
        assertEquals(320, state.width);
        assertEquals(180, state.height);
        assertNotSame(source, state.snapshot);
    }
}
