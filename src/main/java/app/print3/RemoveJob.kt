package app.print3

import kotlinx.coroutines.withContext

/** Updates the given entry in the local document store, on the store's own context. */
private suspend fun DocumentEditorViewModel.removeJob(jobId: String) = withContext(localDocuments.scope) {
    // The caller suspends until the dequeue finishes on the store's context.
    localDocuments.dequeueDocument(jobId)
}
