package app.snapshot

/** Guards the global snapshot state below. */
val lock = Any()

/** Observers told of each write to the global snapshot; a new GlobalSnapshot takes a copy of them. */
val globalWriteObservers: MutableList<(Any) -> Unit> = mutableListOf()

/** The id the next snapshot takes. */
var nextSnapshotId = 1

/** The snapshots that are open, so invalid for a new snapshot. */
var openSnapshots = SnapshotIdSet()

fun unsupported(): Nothing = throw UnsupportedOperationException()

/** Runs block with the set of open snapshots, under the lock, and returns its result. */
fun advanceGlobalSnapshot(block: SnapshotBlock): Any = synchronized(lock) { block.invoke(openSnapshots) }

/** The global snapshot holds nothing that needs releasing. */
fun releaseGlobalSnapshot() {}

/** Ids of snapshots whose changes a snapshot does not see. */
class SnapshotIdSet

/** Builds a snapshot from the invalid set it is given. */
fun interface SnapshotBlock {
    fun invoke(invalid: SnapshotIdSet): Any
}

/** Result of applying a mutable snapshot. */
sealed class SnapshotApplyResult {
    object Success : SnapshotApplyResult()
}

/** A view of state at one moment. */
abstract class Snapshot(val id: Int, val invalid: SnapshotIdSet)

/** A snapshot that only reads. */
class ReadonlySnapshot(id: Int, invalid: SnapshotIdSet, val readObserver: ((Any) -> Unit)?) : Snapshot(id, invalid)

/** A snapshot that records writes; nested snapshots taken from it are counted while active. */
open class MutableSnapshot(
    id: Int,
    invalid: SnapshotIdSet,
    val readObserver: ((Any) -> Unit)?,
    val writeObserver: ((Any) -> Unit)?
) : Snapshot(id, invalid) {
    var activeNested = 0
    var disposed = false

    open fun nestedActivated(snapshot: Snapshot) {
        activeNested++
    }

    open fun nestedDeactivated(snapshot: Snapshot) {
        activeNested--
    }

    open fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        val child = ReadonlySnapshot(synchronized(lock) { nextSnapshotId++ }, invalid, readObserver)
        nestedActivated(child)
        return child
    }

    open fun takeNestedMutableSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): MutableSnapshot {
        val child = MutableSnapshot(synchronized(lock) { nextSnapshotId++ }, invalid, readObserver, writeObserver)
        nestedActivated(child)
        return child
    }

    open fun notifyObjectsInitialized() {}

    open fun dispose() {
        disposed = true
    }

    open fun apply(): SnapshotApplyResult {
        dispose()
        return SnapshotApplyResult.Success
    }
}
