/*
 * Scrolls the given list state to the index passed as maxAge.
 */
package app.print3

import lists.ListState
import lists.ListStates

class StorageCleanupJob(val scope: ListState, val maxAge: Int) {
    suspend fun run() {
        ListStates.scrollTo(scope, maxAge)
    }
}
