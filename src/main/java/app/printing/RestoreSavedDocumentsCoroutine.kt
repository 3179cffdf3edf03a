package app.printing

import app.logexport.LogCategory

suspend fun restoreSavedDocumentsCoroutine(auth: AuthRepository) {
        // Best effort: a failed restore is only logged.
        runCatching {
            val documents = auth.localDocumentRepository.get() as DocumentStore
            // Getting the repository and the restore are both caught; the restore runs on that
            // repository's dispatcher.
            documents.restoreSavedDocuments()
        }.onFailure { failure ->
            auth.logger.logWarn(
                LogCategory.AUTH,
                "post-login saved documents restore failed",
                throwable = failure,
            )
        }
    }
