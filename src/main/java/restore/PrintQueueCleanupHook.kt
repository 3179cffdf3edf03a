package restore

import app.print.jobs.PrintJobQueue
import kotlinx.coroutines.launch
import session.SessionCleanupHook

/** On sign-out, wipes the print queue and its job history, so no job carries into the next session. */
class PrintQueueCleanupHook(private val printQueue: PrintJobQueue) : SessionCleanupHook {
    override fun clear() {
        printQueue.scope.launch(printQueue.dispatcher) { printQueue.clearAll() }
    }
}
