package app.print3

/** Removes the given entry from the local document store. */
internal suspend fun DocumentEditorViewModel.removeJob(jobId: String) {
    // The caller suspends until the store has removed the document.
    localDocuments.removeDocument(jobId)
}
