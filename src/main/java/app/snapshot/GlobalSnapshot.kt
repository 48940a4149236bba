/*
 * Root mutable snapshot whose write observer is built from globalWriteObservers, read under lock
 * at construction: with no observers it is null, with one it is that observer, with several it is
 * one lambda calling each. It cannot be applied or act as a parent for activated snapshots. Nested
 * snapshots are created by advancing the global snapshot, with each child taking the invalid set
 * that the advance supplies.
 */
package app.snapshot

class GlobalSnapshot(id: Int, invalid: SnapshotIdSet) : MutableSnapshot(
    id, invalid, null,
    synchronized(lock) {
        // A single write observer is used as is; several are combined into one.
        globalWriteObservers.let { if (it.isNotEmpty()) it.toMutableList() else null }?.let { observers ->
            observers.singleOrNull() ?: { state: Any ->
                for (i in 0 until observers.size) {
                    // Observers run in list order; the list was copied under lock, so observers
                    // registered later do not reach this snapshot.
                    observers[i](state)
                }
            }
        }
    }
) {

    override fun nestedActivated(snapshot: Snapshot) {
        unsupported()
    }

    override fun nestedDeactivated(snapshot: Snapshot) {
        unsupported()
    }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        return advanceGlobalSnapshot(SnapshotBlock { invalid: SnapshotIdSet ->
            val nextId = synchronized(lock) { nextSnapshotId++ }
            ReadonlySnapshot(nextId, invalid, readObserver)
        }) as Snapshot
    }

    override fun takeNestedMutableSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): MutableSnapshot {
        return advanceGlobalSnapshot(SnapshotBlock { invalid: SnapshotIdSet ->
            val nextId = synchronized(lock) { nextSnapshotId++ }
            MutableSnapshot(nextId, invalid, readObserver, writeObserver)
        }) as MutableSnapshot
    }

    override fun notifyObjectsInitialized() {}

    override fun dispose() {
        releaseGlobalSnapshot()
    }

    override fun apply(): SnapshotApplyResult {
        error(message = "Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
    }

}
