/*
 * Checks snapshot internals. The global snapshot refuses apply and the nesting hooks, and nested
 * snapshots take their ids from the shared counter in SnapshotKt. getWriteObserver reflects the
 * global observer list. MapSnapshotIterator updates and removes entries while detecting changes
 * made to the map outside it. The observer list is static and shared, so the @After hook empties
 * it.
 */
package app.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Test;

public class SnapshotTest {

    @After
    public void clearObservers() {
        SnapshotKt.getGlobalWriteObservers().clear();
    }

    @Test
    public void globalSnapshotRefusesApplyAndNestingHooks() {
        GlobalSnapshot global = new GlobalSnapshot(0, new SnapshotIdSet());
        IllegalStateException e = assertThrows(IllegalStateException.class, global::apply);
        // The message points callers to Snapshot.advanceGlobalSnapshot instead of apply.
        assertEquals("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot", e.getMessage());
        assertThrows(UnsupportedOperationException.class, () -> global.nestedActivated(global));
        assertThrows(UnsupportedOperationException.class, () -> global.nestedDeactivated(global));

        // The next id is read first; taking a nested snapshot claims it and advances the counter
        // by one, so the mutable snapshot taken next gets id + 1.
        int id = SnapshotKt.getNextSnapshotId();
        Snapshot nested = global.takeNestedSnapshot(null);
        assertTrue(nested instanceof ReadonlySnapshot);
        assertEquals(id, nested.getId());
        assertEquals(id + 1, SnapshotKt.getNextSnapshotId());
        MutableSnapshot mutable = global.takeNestedMutableSnapshot(null, null);
        assertEquals(id + 1, mutable.getId());
    }

    @Test
    public void writeObserversAreCopiedOrCombined() {
        // With no global observers registered, there is no write observer.
        assertNull(new GlobalSnapshot(0, new SnapshotIdSet()).getWriteObserver());
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> first = o -> { seen.add("1" + o); return Unit.INSTANCE; };
        Function1<Object, Unit> second = o -> { seen.add("2" + o); return Unit.INSTANCE; };
        SnapshotKt.getGlobalWriteObservers().add(first);
        // With one observer, that function itself is returned. With two, a combined function calls
        // them in registration order, giving "1x" then "2x".
        assertSame(first, new GlobalSnapshot(0, new SnapshotIdSet()).getWriteObserver());
        SnapshotKt.getGlobalWriteObservers().add(second);
        new GlobalSnapshot(0, new SnapshotIdSet()).getWriteObserver().invoke("x");
        assertEquals(List.of("1x", "2x"), seen);
    }

    @Test
    public void mapIteratorRemovesAndDetectsOutsideChanges() {
        SnapshotStateMap<String, Integer> map = new SnapshotStateMap<>();
        map.put("a", 1);
        map.put("b", 2);
        MapSnapshotIterator<String, Integer> it = new MapSnapshotIterator<>(map, map.getEntries().iterator());
        // remove() before any next() throws IllegalStateException.
        assertThrows(IllegalStateException.class, it::remove);
        Map.Entry<String, Integer> entry = it.next();
        // setValue on the returned entry writes through to the map.
        entry.setValue(10);
        assertEquals(10, (int) map.getEntries().stream().filter(x -> x.getKey().equals(entry.getKey())).findFirst().get().getValue());
        it.remove();
        assertEquals(1, map.getEntries().size());
        // A second remove() without an intervening next() throws.
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        assertFalse(it.hasNext());
        // Going past the end throws IllegalStateException rather than NoSuchElementException.
        assertThrows(IllegalStateException.class, it::next);

        MapSnapshotIterator<String, Integer> stale = new MapSnapshotIterator<>(map, map.getEntries().iterator());
        stale.next();
        map.put("c", 3);
        // Adding "c" after the iterator was created changes the map outside the iterator, so its
        // next remove() throws ConcurrentModificationException.
        assertThrows(ConcurrentModificationException.class, stale::remove);
    }
}
