/*
 * Deletes one document's local file, its row and then its server copy.
 */
package app.printing

import java.io.File

class DeleteCachedDocumentAction(
    private val cacheManager: DocumentStore,
    private val documentId: String,
) {
    suspend operator fun invoke() {
        cacheManager.documentDao.getById(documentId)?.let { File(it.filePath).delete() }
        cacheManager.documentDao.deleteById(documentId)
        // Server delete failures are ignored, because the local removal has already happened.
        runCatching { cacheManager.documentApi.get().deleteDocument(documentId) }
    }
}
