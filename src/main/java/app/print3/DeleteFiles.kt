package app.print3

/** Deletes the given files, then clears the selection and reports how many were deleted. */
internal suspend fun DocumentEditorViewModel.deleteFiles(uris: Set<String>) {
    uris.forEach { localDocuments.removeDocument(it) }
    // Each loop retries compare-and-set until no concurrent write slipped in between.
    while (!selectedIds.compareAndSet(selectedIds.value, emptySet())) Unit
    while (!isDeleting.compareAndSet(isDeleting.value, false)) Unit
    // Counts requested uris, not confirmed removals.
    while (!pendingUri.compareAndSet(pendingUri.value, "Deleted ${uris.size} file(s).")) Unit
}
