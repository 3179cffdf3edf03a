/*
 * Holds restore bookkeeping for a saved-state owner and attaches it to the owner's lifecycle.
 * attach() may run only once, while the lifecycle is still INITIALIZED; it runs the callback, then
 * registers an observer.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.flow2.TaskRunner
import app.navigation.LifecycleRestoreObserver
import app.queue.RestoreQueue
import app.owner.SavedStateOwner

class SavedStateRestorer(val owner: SavedStateOwner, val restoreCallback: TaskRunner) {

    var isAttached = false
    var restoredState: Bundle? = null
    var isRestoreConsumed = false
    val restoreQueue = RestoreQueue(10)
    val savedComponents = LinkedHashMap<String, Any>()
    var allowRestore = true


    fun attach() {
        if (owner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        } else if (isAttached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        } else {
            restoreCallback.invoke()
            owner.lifecycle.addObserver(LifecycleRestoreObserver(this, 1))
            // Set last, so if the callback or observer registration throws, the restorer stays
            // unattached and attach() can be retried.
            isAttached = true
        }
    }

    private companion object
}
