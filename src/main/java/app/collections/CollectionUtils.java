/*
 * Static helper that drains a LazySequence into a new ArrayList, keeping iteration order.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;

public class CollectionUtils extends IterableBase {


    /**
     * Iterates the sequence once; an empty sequence gives an empty list, and an endless sequence
     * never returns.
     */
    public static final ArrayList toList(LazySequence sequence) {
        ArrayList list = new ArrayList<>();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            list.add(element);
        }
        return list;
    }
}
