package app.print.ui3

suspend fun PrintViewModel.checkStatus() {
    val current = printQueue.currentJobState.value
    // Local documents are only cleared when there is no job or the current one is finished
    if (current != null && !current.state.isTerminal) return
    // A failure while clearing is swallowed, so this call does not throw.
    runCatching { localDocuments.clearAll() }
}
