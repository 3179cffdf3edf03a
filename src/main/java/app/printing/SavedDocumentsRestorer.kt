/*
 * Fetches the saved-document list with retries and, for each document lacking either its local row
 * or its PDF file, downloads the file and inserts a local row. Items are handled one by one in
 * list order, and a failed item is skipped without stopping the rest. Only a failed list fetch is
 * passed back as Failure.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.persistence.LocalDocumentEntity
import java.io.File
import java.time.Instant

/**
 * Downloads any server-side saved document that has no local entity or no local file
 * yet and inserts a local entity. Download errors are swallowed per item so restoration
 * is best-effort; returns the whole-list result only.
 */
class SavedDocumentsRestorer(private val repository: DocumentStore) {

    suspend fun restore(): ApiResult<Unit> {
        val localStore = repository.documentDao
        return when (val result = repository.remoteCaller.callWithRetry("restore saved documents") { repository.fetchApiSuspend() }) {
            is ApiSuccess -> {
                result.value.documents.forEach { document ->
                    val existingEntity = localStore.getById(document.id)
                    // The file is named by document ID, so ID "abc" is stored as "abc.pdf" in the
                    // documents directory.
                    val destinationFile = File(repository.documentsDirectory(), document.id + ".pdf")
                    // An existing row with a missing file still triggers a download and a new
                    // insert.
                    if (existingEntity == null || !destinationFile.exists()) {
                        // Any throwable, including one raised while writing the file, becomes
                        // false.
                        val downloadResult = try {
                            val response = repository.documentApi.get().downloadDocument(document.id, "pdf", null)
                            if (response.isSuccessful) {
                                // A successful response without a body still counts; the file check below decides.
                                response.body()?.byteStream()?.use { input ->
                                    destinationFile.outputStream().buffered().use { output ->
                                        input.copyTo(output)
                                    }
                                }
                                true
                            } else {
                                false
                            }
                        } catch (_: Throwable) {
                            false
                        }
                        // A successful response with no body writes nothing, so the item is kept
                        // only if a file with this name is already present.
                        if (!downloadResult || !destinationFile.exists()) {
                            return@forEach
                        }
                        localStore.insert(
                            LocalDocumentEntity(
                                id = document.id,
                                fileName = document.fileName,
                                sizeBytes = destinationFile.length(),
                                pageCount = document.pageCount,
                                filePath = destinationFile.absolutePath,
                                addedAt = document.uploadedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: System.currentTimeMillis(),
                                expiresAt = document.expiresAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() },
                                printedAt = null,
                            ),
                        )
                        AppLog.info(repository.logger, LogCategory.UI, "restored remote document locally", mapOf("id" to document.id, "name" to document.fileName))
                    }
                }
                // Success is returned even when every item was skipped.
                ApiSuccess(Unit)
            }
            is Failure -> Failure(result.error)
        }
    }
}
