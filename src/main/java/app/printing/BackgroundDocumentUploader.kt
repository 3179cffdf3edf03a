/*
 * Uploads the PDF as a multipart "file" part under the document's file name, then moves the stored
 * record from the local ID to the server-assigned ID. The new ID is recorded as an alias of the
 * local ID, a copy is inserted under the server ID, and the local-ID row is deleted. Any exception
 * is logged and yields null.
 */
package app.printing

import app.logexport.AppLog
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.StoredDocument
import app.persistence.DocumentLocalStore
import app.network.AppApiService
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads a selected local PDF to the server in the background.
 */
class BackgroundDocumentUploader(
    private val file: File,
    private val apiProvider: Provider<AppApiService>,
    private val repository: DocumentStore,
    private val localId: String,
    private val localStore: DocumentLocalStore,
    private val document: StoredDocument,
    private val logger: Logger2,
) {
    /**
     * @return the server-assigned ID on success, or null on failure
     */
    suspend fun upload(): String? {
        return runCatching {
            val mediaType =
                "application/pdf".toMediaType()
            val body = file.asRequestBody(mediaType)
            val part = MultipartBody.Part.createFormData("file", document.fileName, body)
            // The API service is taken from the provider at call time, not held by this class.
            val response = apiProvider.get().uploadDocument(part)
            val uploadResponse = response.body()
            // Because runCatching is inline, this returns null from upload itself, so an HTTP
            // error or empty body skips the failure log.
            if (!response.isSuccessful || uploadResponse == null) return null

            // Re-key the DB entity from the local ID to the server ID
            val serverId = uploadResponse.serverId
            repository.aliases[localId] = serverId
            // Insert runs before delete so that a failure between them leaves the document under
            // both IDs rather than under neither; such a failure is still logged and yields null
            // after the alias is already set.
            localStore.insert(document.copy(id = serverId).toRecord())
            localStore.deleteById(localId)
            serverId
        }.onFailure { throwable ->
            AppLog.error(logger, LogCategory.UI, "failed to upload document to server in background", throwable = throwable)
        }.getOrNull()
    }
}
