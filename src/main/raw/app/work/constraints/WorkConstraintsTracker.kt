package app.work.constraints

import androidx.work.Logger
import app.scan.SharedCallbackHandler
import app.ui2.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@JvmField
val monitorFactory: String =
    Logger.tagWithPrefix("WorkConstraintsTracker")

/** Collects the constraint states of [spec] on [dispatcher] and reports each one to [listener]. */
fun SharedCallbackHandler.launchConstraintsMonitor(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: CacheFactory
): Job {
    // Each call creates its own scope, so the returned Job is the only handle for cancelling this
    // collection.
    return CoroutineScope(dispatcher).launch {
        track(spec).collect { state -> listener.onStateChanged(spec, state) }
    }
}
