package app.print3

import app.printing.DocumentStore
import kotlinx.coroutines.flow.update

/** Clears expired files from the document store and posts a status message. */
internal suspend fun cleanupExpiredFiles(vm: DocumentEditorViewModel) {
    // localDocuments must be a DocumentStore, otherwise the cast throws.
    val store = vm.localDocuments as DocumentStore
    store.clearAll()
    vm.pendingUri.update { "Expired files cleaned up." }
}
