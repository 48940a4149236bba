/*
 * Holds shared iteration state for SnapshotStateMap iterators. init primes next, so hasNext is
 * known before the first call. remove deletes _previous, fails if the map changed since modCount
 * was recorded, and then resynchronises modCount so that iteration can continue.
 */
package app.snapshot

import java.util.ConcurrentModificationException

abstract class MapIteratorBase<K, V>(val map: SnapshotStateMap<K, V>, val iterator: Iterator<Map.Entry<K, V>>) {

    var modCount = map.currentRecord().modification
    var next: Map.Entry<K, V>? = null
    var _previous: Map.Entry<K, V>? = null

    init {
        advance()
    }

    fun advance() {
        _previous = next
        next = if (iterator.hasNext()) iterator.next() else null
    }

    fun hasNext(): Boolean = next != null

    fun remove() {
        if (map.currentRecord().modification != modCount) { throw ConcurrentModificationException() }
        val current = _previous ?: throw IllegalStateException()
        map.remove(key = current.key)
        _previous = null
        modCount = map.currentRecord().modification
    }
}
