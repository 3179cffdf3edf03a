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
 * Background server upload of a locally stored document. Failures are logged and swallowed,
 * resolving to null instead of surfacing as a user error.
 */
public class UploadDocumentTask(
    public val file: File,
    public val clientProvider: Provider<AppApiService>,
    public val store: DocumentStore,
    public val localId: String,
    public val dao: DocumentLocalStore,
    public val meta: StoredDocument,
    public val logger: Logger2,
) {
        /**
         * Resolves to the server id, or null when the response fails, has no body, or anything
         * throws; errors are logged, never rethrown.
         */
        public suspend fun run(): String? {
            var meta = this.meta
            return try {
                val part = MultipartBody.Part.createFormData(
                    "file",
                    meta.fileName,
                    file.asRequestBody("application/pdf".toMediaTypeOrNull()),
                )
                val response = clientProvider.get().uploadDocument(part)
                // The nullable cast lets a missing body become null for the check below instead of
                // throwing.
                val body = response.body() as DocumentUploadResponseDto?
                if (!response.raw().isSuccessful || body == null) return null
                val serverId = body.serverId
                // Key the map and the local record to the server id.
                store.aliases[localId] = serverId
                // Deleting under the local id before inserting under the server id replaces the
                // record instead of duplicating it.
                // The server-keyed row goes in first, so a lookup through the alias never falls between the two.
                meta = meta.copy(id = serverId)
                dao.insert(meta.toRecord())
                dao.deleteById(localId)
                serverId
            } catch (e: Throwable) {
                AppLog.error(logger, LogCategory.UI, "failed to upload document to server in background", throwable = e)
                null
            }
        }
}
