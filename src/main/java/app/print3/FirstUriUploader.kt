/*
 * Checks only the first URI against the store; a match shows a duplicate notice with its file
 * name, otherwise all URIs are read.
 */
package app.print3

import app.printing.DocumentStore
import kotlinx.coroutines.flow.update

internal suspend fun uploadFirstUri(
    vm: DocumentSelectionViewModel,
    uris: List<String>,
) {
    val store = vm.documents
    val existing = (store as DocumentStore).findDuplicate(uris.first())
    if (existing != null) {
        vm.uiState.update { it.copy(duplicateNotice = DuplicateNotice(existing.fileName)) }
    } else {
        vm.readFiles(uris)
    }
}
