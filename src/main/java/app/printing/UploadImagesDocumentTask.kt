/*
 * Uploads the stored PDF as a multipart file part. On a successful response with a body, it
 * re-keys the local record to the server id and returns that id. Otherwise, or on any thrown
 * error, it returns null, logging the error.
 */
package app.printing

import app.models.StoredDocument
import app.network.AppApiService
import app.persistence.DocumentLocalStore
import app.logexport.Logger2
import com.zaltevik.core.data.remote.dto.DocumentUploadResponseDto
import app.logexport.AppLog
import java.io.File
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.logexport.LogCategory

/**
 * Mirror of [UploadDocumentTask] for the combined-images flow: uploads the PDF, records the
 * server id against the local id and re-keys the local record to it.
 */
public class UploadImagesDocumentTask(
    public val file: File,
    public val clientProvider: Provider<AppApiService>,
    public val store: DocumentStore,
    public val localId: String,
    public val dao: DocumentLocalStore,
    public val meta: StoredDocument,
    public val logger: Logger2,
) {
        public suspend fun run(): String? {
            var meta = this.meta
            return try {
                val requestBody = file.asRequestBody(
                    "application/pdf".toMediaTypeOrNull(),
                )
                val multipart = MultipartBody.Part.createFormData("file", meta.fileName, requestBody)
                val response = clientProvider.get().uploadDocument(multipart)
                // Both a successful HTTP status and a non-null body are required; if either is
                // missing, the result is null and the local record is left untouched.
                if (response.raw().isSuccessful && response.body() != null) {
                    val serverId = (response.body() as DocumentUploadResponseDto).serverId
                    store.aliases[localId] = serverId
                    // Here the local-id row is deleted before the server-keyed row is inserted,
                    // the reverse of UploadDocumentTask's order; the alias is written before
                    // either.
                    dao.deleteById(localId)
                    meta = meta.copy(id = serverId)
                    dao.insert(meta.toRecord())
                    serverId
                } else {
                    null
                }
            } catch (e: Throwable) {
                // If a DAO call throws after the alias is set, the alias stays and the result is
                // still null.
                AppLog.error(logger, LogCategory.UI, "failed to upload images document to server in background", throwable = e)
                null
            }
        }
}
