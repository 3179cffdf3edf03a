/*
 * Turns a locally picked document into a server document id, trying the cheapest source first. It
 * first awaits an upload of this id that is already in flight in handleOk.uploadJobs. Next it
 * reuses an id from an earlier upload found through AliasResolver. Only then does it post the file
 * once as multipart. On a successful upload the local row is deleted and re-inserted under the
 * server id. Each failure becomes Failure(Unexpected) with a user-facing message and a technical
 * detail, and exceptions from the network call are caught by runCatching rather than thrown.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.error.Unexpected
import app.logexport.AppLog
import app.logexport.LogCategory
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadDocumentJob(private val handleOk: DocumentStore, private val cardId: String) {
    /**
     * Uploads the file behind [cardId] (one attempt) and, on success, re-points
     * the local row at the server's id.
     *
     * Waits for an in-flight upload of the same document first rather than
     * uploading the same file a second time.
     */
    suspend fun run(): ApiResult<String> {
        // remove takes the deferred out of the map even if awaiting it then fails, so no later run
        // sees it again.
        val inFlight = handleOk.uploadJobs.remove(cardId)
        if (inFlight != null) {
            // A failed deferred, or one that yields null or blank, falls through to this run's own
            // lookup and upload.
            val serverId = runCatching { inFlight.await() }.getOrNull()
            if (!serverId.isNullOrBlank()) {
                AppLog.info(handleOk.logger, LogCategory.UI, "[PrintJob] document upload ready",
                    mapOf("localId" to cardId, "serverId" to serverId, "source" to "awaited"))
                return ApiSuccess(serverId)
            }
        }

        // A null result means no local row exists. A row whose id differs from cardId means the
        // document was already re-homed under a server id.
        val document = AliasResolver(handleOk, cardId)()
        // Already uploaded on an earlier attempt — reuse the id, never upload twice.
        if (document != null && document.id != cardId) {
            AppLog.info(handleOk.logger, LogCategory.UI, "[PrintJob] document upload ready",
                mapOf("localId" to cardId, "serverId" to document.id, "source" to "already-uploaded"))
            return ApiSuccess(document.id)
        }
        if (document == null) {
            return Failure(Unexpected(
                message   = "That document is no longer on this phone. Please pick it again.",
                technical = "no local document row for $cardId",
            ))
        }

        val file = File(document.filePath)
        // A zero-length file is rejected the same way as a missing one, before any network call.
        if (!file.exists() || file.length() == 0L) {
            return Failure(Unexpected(
                message   = "That document is no longer on this phone. Please pick it again.",
                technical = "missing or empty file at ${document.filePath}",
            ))
        }

        val outcome = runCatching {
            // The body is always labelled application/pdf, whatever the file name says.
            val body = file.asRequestBody("application/pdf".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", document.fileName, body)
            val response = handleOk.documentApi.get().uploadDocument(part)
            // A 2xx response with no body, or with a null id, yields null here and is treated as a
            // failure below.
            val serverId = response.body()?.serverId.takeIf { response.isSuccessful }
            // On a rejected upload, take the message from the "error" field of
            // the JSON error body.
            val serverMessage = if (response.isSuccessful) null
            else runCatching { response.errorBody()?.string() }.getOrNull()
                ?.let { body ->
                    val key = "\"error\":\""
                    // For example, with body {"error":"File too large"} the key starts at 1 and
                    // its length is 9. So from is 10, to is the next quote, and the result is
                    // "File too large".
                    val start = body.indexOf(key)
                    if (start < 0) null
                    else {
                        val from = start + key.length
                        val to = body.indexOf('"', from)
                        // A blank message, or one with no closing quote, becomes null, and the
                        // generic message is used instead.
                        if (to > 0) body.substring(from, to).trim().ifEmpty { null } else null
                    }
                }
            UploadAttempt(
                serverId      = serverId,
                successful    = response.isSuccessful,
                httpCode      = response.code(),
                serverMessage = serverMessage,
            )
        }
        // attempt is null only when something inside runCatching threw. In that case no HTTP
        // response was read.
        val attempt = outcome.getOrNull()
        val serverId = attempt?.serverId

        if (serverId.isNullOrBlank()) {
            val throwable = outcome.exceptionOrNull()
            AppLog.error(handleOk.logger, LogCategory.UI, "[PrintJob] document upload FAILED",
                mapOf("localId" to cardId, "httpCode" to (attempt?.httpCode ?: -1),
                    "reachedServer" to (attempt != null),
                    "cause" to (throwable?.javaClass?.simpleName ?: "none"),
                    "causeMessage" to (throwable?.message ?: "")))
            // The message is chosen as follows. A 2xx without an id means the reply was
            // unreadable. Otherwise the server's error text is used if present. Otherwise a
            // message with the HTTP code is used, for example "error 413". With no response at
            // all, the connection message is used.
            val message =
                if (attempt != null && attempt.successful)
                    "Your document reached Papernest, but the app couldn't read the reply." +
                        " Please try again \u2014 if it keeps happening, update the app."
                else if (attempt?.serverMessage != null) attempt.serverMessage
                else if (attempt != null)
                    "Papernest couldn't accept that document (error ${attempt.httpCode})." +
                        " Please try a different file."
                else
                    "Papernest couldn't upload your document. Check your connection and try again."
            // The technical text prefers the exception's class and message. Otherwise it records
            // the HTTP code with no id.
            return Failure(Unexpected(
                message   = message,
                technical = throwable?.let { "${it.javaClass.simpleName}: ${it.message}" }
                    ?: "upload returned HTTP ${attempt?.httpCode} with no server id for $cardId",
            ))
        }

        // Re-home the local record under the server's id; the file itself stays
        // where it is.
        handleOk.documentDao.deleteById(cardId)
        // copy changes only the id. The file path and name carry over, so the file on disk is
        // reused.
        handleOk.documentDao.insert(document.copy(id = serverId).toRecord())

        AppLog.info(handleOk.logger, LogCategory.UI, "[PrintJob] document upload ready",
            mapOf("localId" to cardId, "serverId" to serverId, "source" to "retried"))
        // The source field in the three "ready" logs tells apart the awaited, already-uploaded and
        // freshly uploaded paths.
        return ApiSuccess(serverId)
    }
}
