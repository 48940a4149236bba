/*
 * Mutable entry iterator: next shifts the primed entry into _previous and returns a MapEntry tied
 * to this iterator.
 */
package app.snapshot

class MapSnapshotIterator<K, V>(map: SnapshotStateMap<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    MapIteratorBase<K, V>(map, iterator), MutableIterator<MutableMap.MutableEntry<K, V>> {

    override operator fun next(): MutableMap.MutableEntry<K, V> {
        advance()
        // Throws once iteration has run past the last entry.
        if (_previous == null) throw IllegalStateException()
        return MapEntry(this)
    }
}
