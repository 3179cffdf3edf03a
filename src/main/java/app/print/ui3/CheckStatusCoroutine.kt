package app.print.ui3

import app.print.PrintJob

suspend fun PrintViewModel.checkStatus() {
    val current = E7.e0_2.j(printQueue.currentJob) as PrintJob?
    // Local documents are only cleared when there is no job or the current one is finished
    if (current != null && !current.state.isFinished()) return
    // A failure while clearing is swallowed, so this call does not throw.
    runCatching { localDocuments.clearAll() }
}
