/*
 * Tests the sequence helpers. TakeWhileSequence stops at the first element that fails,
 * FilterNotIterable drops the elements that match, and EmptyIterable yields nothing.
 * IterableWrapper and CollectionUtils.toList are also checked. Each iterator checked for remove
 * refuses it.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.elements.ElementSequence;
import app.functions.UnaryFunction;
import org.junit.Test;

public class SequencesTest {

    private static <T> ElementSequence<T> seq(List<T> items) {
        // Each iterator() call starts a new list iterator, so one sequence can be traversed more
        // than once, as the first test does.
        return items::iterator;
    }

    @Test
    public void takeWhileStopsAtFirstFailingElement() {
        UnaryFunction<Integer, Boolean> belowThree = x -> x < 3;
        // With 1, 2, 3, 1 the 3 fails the test, so the final 1 is never reached even though it
        // would pass.
        TakeWhileSequence<Integer> taken = new TakeWhileSequence<>(seq(Arrays.asList(1, 2, 3, 1)), belowThree);
        assertEquals(Arrays.asList(1, 2), CollectionUtils.toList(taken));

        Iterator<Integer> it = taken.iterator();
        it.next();
        it.next();
        // After 1 and 2 there is nothing left, because 3 failed the test.
        assertThrows(NoSuchElementException.class, it::next);
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals("Operation is not supported for read-only collection", e.getMessage());
    }

    @Test
    public void filterNotDropsMatchingElements() {
        UnaryFunction<Integer, Boolean> even = x -> x % 2 == 0;
        // The even numbers 2 and 4 are dropped, which leaves 1 and 3.
        FilterNotIterable<Integer> odd = new FilterNotIterable<>(seq(Arrays.asList(1, 2, 3, 4)), even);
        assertEquals(Arrays.asList(1, 3), CollectionUtils.toList(odd));
        assertFalse(new FilterNotIterable<>(seq(Collections.emptyList()), even).iterator().hasNext());
        Iterator<Integer> it = odd.iterator();
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void emptyWrapperAndToList() {
        assertFalse(EmptyIterable.INSTANCE.iterator().hasNext());
        assertThrows(NoSuchElementException.class, () -> EmptyIterable.INSTANCE.iterator().next());
        // Skipping elements of the empty iterable returns the same shared instance.
        assertSame(EmptyIterable.INSTANCE, EmptyIterable.INSTANCE.skip(5));

        List<Object> seen = new ArrayList<>();
        // The wrapper lets a plain for-each loop walk the sequence in order.
        for (Object o : new IterableWrapper(seq(Arrays.asList("a", "b")))) {
            seen.add(o);
        }
        assertEquals(Arrays.asList("a", "b"), seen);

        // toList returns an ArrayList, so the result can be stored as one.
        ArrayList list = CollectionUtils.toList(seq(Arrays.asList(1, 2)));
        assertEquals(Arrays.asList(1, 2), list);
    }
}
