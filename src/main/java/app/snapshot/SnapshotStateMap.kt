package app.snapshot

/**
 * A map whose contents are replaced, never changed in place, on each write, so an iterator over one
 * record's entries stays valid; each write counts up the record's modification.
 */
class SnapshotStateMap<K, V> {

    class StateMapRecord<K, V>(val map: Map<K, V>, val modification: Int)

    private var record = StateMapRecord<K, V>(emptyMap(), 0)

    fun currentRecord(): StateMapRecord<K, V> = record

    val entries: Set<Map.Entry<K, V>> get() = record.map.entries

    fun put(key: K, value: V): V? {
        val previous = record.map[key]
        record = StateMapRecord(record.map + (key to value), record.modification + 1)
        return previous
    }

    operator fun set(key: K, value: V) {
        put(key, value)
    }

    fun remove(key: K): V? {
        val previous = record.map[key]
        record = StateMapRecord(record.map - key, record.modification + 1)
        return previous
    }
}

/** The entry a MapSnapshotIterator last returned; setValue writes through to the map. */
class MapEntry<K, V>(val it: MapIteratorBase<K, V>) : MutableMap.MutableEntry<K, V> {
    override val key: K = it._previous!!.key
    override var value: V = it._previous!!.value

    override fun setValue(newValue: V): V {
        if (it.map.currentRecord().modification != it.modCount) throw ConcurrentModificationException()
        val result = value
        it.map[key] = newValue
        value = newValue
        it.modCount = it.map.currentRecord().modification
        return result
    }
}
