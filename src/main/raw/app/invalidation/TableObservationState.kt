/*
 * Keeps one observable value, either an invalidation state or per-table version counters depending
 * on the constructor; each method casts to one kind, so a mismatch throws ClassCastException.
 */
package app.invalidation

import app.invalidation.state.Finished
import app.invalidation.state.InvalidationState
import app.invalidation.state.InvalidationStates
import app.invalidation.state.Pending
import app.invalidation.state.Versioned
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds either an [InvalidationState] or per-table version counters,
 * depending on which constructor created it.
 */
class TableObservationState {
    @JvmField
    val state: MutableStateFlow<Any>

    constructor() {
        state = MutableStateFlow(InvalidationStates.Unset)
    }

    /**
     * Each table starts at version zero, and table ids index the array.
     */
    constructor(tableCount: Int) {
        state = MutableStateFlow(IntArray(tableCount))
    }

    fun getState(): InvalidationState = state.value as InvalidationState

    suspend fun collect(collector: FlowCollector<Any>) {
        state.collect(collector)
    }

    fun setState(newState: InvalidationState) {
        // A Finished or Unset state is replaced outright; a Versioned state keeps the higher
        // version, so 3 followed by 2 stays 3; a Pending state ignores updates.
        state.update { current ->
            val next = current as InvalidationState
            if (next is Finished || next == InvalidationStates.Unset) {
                newState
            } else {
                when (next) {
                    is Versioned -> if (newState.version > next.version) newState else next
                    is Pending -> next
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    fun bumpTableVersions(tableIds: Set<Int>) {
        // An empty set skips the update, so nothing is emitted.
        if (tableIds.isEmpty()) return

        state.update { data ->
            val oldVersions = data as IntArray
            // Builds a new array so the flow sees a new value; ids {1} on [0,4] give [0,5].
            IntArray(oldVersions.size) { tableId ->
                if (tableIds.contains(tableId)) oldVersions[tableId] + 1 else oldVersions[tableId]
            }
        }
    }

}
