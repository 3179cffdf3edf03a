package app.printing

import app.logexport.LogCategory
import kotlinx.coroutines.withContext

suspend fun restoreSavedDocumentsCoroutine(auth: AuthRepository) {
        // Best effort: a failed restore is only logged.
        runCatching {
            val documents = auth.localDocumentRepository.get()
            // Getting the repository and the restore are both caught; the restore runs on that
            // repository's ioDispatcher.
            withContext(documents.ioDispatcher) {
                restoreSavedDocuments(documents)
            }
        }.onFailure { failure ->
            auth.logger.logWarning(
                LogCategory.AUTH,
                "post-login saved documents restore failed",
                cause = failure,
            )
        }
    }
