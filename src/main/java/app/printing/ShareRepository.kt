/*
 * Runs the share-link flow against the server. The sender creates, lists and revokes links for
 * documents. The receiver resolves a link, claims it, downloads its documents and reports how the
 * print turned out. Every operation passes its request to caller.callWithRetry with a short label.
 * A success DTO is then mapped to a model, and a Failure is returned unchanged. Downloaded PDF
 * bytes are read on the injected dispatcher and passed to localDocuments for storage, and the
 * class keeps no mutable state of its own.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.ShareLinkStatus
import app.models.ShareDocument
import app.models.SharePrintConfig
import app.models.SharedLink
import app.models.SharedLinkSummary
import app.models.SharedPrintRequest
import app.models.StoredDocument
import com.zaltevik.core.data.remote.dto.ShareOutcomeDto
import app.network.ApiResponseHandler
import app.network.AppApiService
import app.domain.ApiService
import app.util.parseTimestamp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The scope dispatcher is used only to read download bodies in downloadSharedDocument. All other
 * mapping runs in the caller's coroutine context.
 */
class ShareRepository(
    val api: AppApiService,
    private val caller: ApiResponseHandler,
    private val localDocuments: ApiService,
    private val scope: CoroutineDispatcher,
) {

    /**
     * Only the documents' ids are sent with the config. The token, URL, point and paise amounts
     * and expiry in the result all come from the server reply.
     */
    suspend fun createShareLink(
        documents: List<ShareDocument>,
        config: SharePrintConfig,
    ): ApiResult<SharedLink> {
        return when (val result = caller.callWithRetry(
            "create share link",
            call = { createShare(documents.map { it.id }, config) },
        )) {
            is ApiSuccess -> ApiSuccess(
                SharedLink(
                    token = result.value.token,
                    url = result.value.url,
                    amountPoints = result.value.amountPoints,
                    amountPaise = result.value.amountPaise,
                    expiresInMs = result.value.expiresInMs,
                )
            )
            is Failure -> result
        }
    }

    /**
     * Each summary is mapped field by field: config values are copied into a SharePrintConfig,
     * documents into a new ArrayList, and both timestamps go through parseTimestamp.
     */
    suspend fun getShareLinks(): ApiResult<List<SharedLinkSummary>> {
        return when (val result = caller.callWithRetry(
            "share links",
            call = { api.getShareLinks() },
        )) {
            is ApiSuccess -> ApiSuccess(
                result.value.links.map { dto ->
                    SharedLinkSummary(
                        id = dto.id,
                        token = dto.token,
                        status = runCatching {
                            // Status text is uppercased with Locale.ROOT, so "expired" is looked
                            // up as "EXPIRED" whatever the device locale. Any text that matches no
                            // constant becomes UNKNOWN instead of failing the whole list.
                            ShareLinkStatus.valueOf(dto.status.uppercase(Locale.ROOT))
                        }.getOrDefault(ShareLinkStatus.UNKNOWN),
                        amountPoints = dto.amountPoints,
                        amountPaise = dto.amountPaise,
                        createdAtMillis = parseTimestamp(dto.createdAt),
                        expiresAtMillis = parseTimestamp(dto.expiresAt),
                        config = SharePrintConfig(
                            copies = dto.config.copies,
                            color = dto.config.color,
                            duplex = dto.config.duplex,
                            paperSize = dto.config.paperSize,
                            pages = dto.config.pages,
                        ),
                        documents = ArrayList(dto.documents.map { doc ->
                            ShareDocument(doc.id, doc.fileName, doc.pageCount)
                        }),
                        refunded = dto.refunded,
                    )
                }
            )
            is Failure -> result
        }
    }

    /**
     * The Boolean is the server's refunded flag, not whether the revoke happened, so a successful
     * revoke can yield false. A failed call returns its Failure.
     */
    suspend fun revokeShareLink(token: String): ApiResult<Boolean> {
        return when (val result = caller.callWithRetry(
            "revoke share link",
            call = { api.revokeShareLink(token) },
        )) {
            is ApiSuccess -> ApiSuccess(result.value.refunded)
            is Failure -> result
        }
    }

    /**
     * The token in the returned request is the argument passed in, not a value read from the
     * reply.
     */
    suspend fun resolveShareLink(token: String): ApiResult<SharedPrintRequest> {
        return when (val result = caller.callWithRetry(
            "resolve share link",
            call = { api.resolveShareLink(token) },
        )) {
            is ApiSuccess -> {
                val dto = result.value
                ApiSuccess(
                    SharedPrintRequest(
                        token = token,
                        status = runCatching {
                            // Same status parsing as in getShareLinks: unrecognised text becomes
                            // UNKNOWN.
                            ShareLinkStatus.valueOf(dto.status.uppercase(Locale.ROOT))
                        }.getOrDefault(ShareLinkStatus.UNKNOWN),
                        usable = dto.usable,
                        senderName = dto.senderName,
                        documents = ArrayList(dto.documents.map { doc ->
                            ShareDocument(doc.id, doc.fileName, doc.pageCount)
                        }),
                        config = SharePrintConfig(
                            copies = dto.config.copies,
                            color = dto.config.color,
                            duplex = dto.config.duplex,
                            paperSize = dto.config.paperSize,
                            pages = dto.config.pages,
                        ),
                        expiresInMs = dto.expiresInMs,
                    )
                )
            }
            is Failure -> result
        }
    }

    /**
     * The server is queried by token and documentId; fileName is used only when storing the file
     * locally.
     */
    suspend fun downloadSharedDocument(
        token: String,
        documentId: String,
        fileName: String,
    ): ApiResult<StoredDocument> {
        val result = caller.callWithRetry(
            "download shared document",
            call = { api.getSharedDocumentContent(token, documentId) },
        )
        // A Failure returns at once, before any bytes are read. On success, use closes the
        // response body after reading, even if reading throws.
        val body = when (result) {
            is Failure -> return result
            is ApiSuccess -> result
        }
        // Read the body bytes on the injected dispatcher, not the caller's thread.
        val bytes = withContext(scope) { body.value.use { it.byteStream().readBytes() } }
        // The store's own ApiResult, success or failure, becomes this method's result unchanged.
        return localDocuments.storeDownloadedPdf(bytes, fileName)
    }

    /**
     * A null, empty or whitespace-only printJobId from the server is returned as null, so callers
     * need check only for null.
     */
    suspend fun claimShareLink(token: String, senderName: String?): ApiResult<String?> {
        return when (val result = caller.callWithRetry(
            "claim share link",
            call = { claimShare(token, senderName) },
        )) {
            is ApiSuccess -> ApiSuccess(result.value.printJobId?.takeIf(String::isNotBlank))
            is Failure -> result
        }
    }

    /**
     * Reports to the server that a shared print completed.
     */
    suspend fun reportSharedPrintDone(token: String, documentId: String): ApiResult<Boolean> {
        // documentId is sent in the jobId field. ApiSuccess(false) means the call went through but
        // the server's ok flag was false.
        return when (val result = caller.callWithRetry(
            "report shared print done",
            call = { api.markSharePrinted(token, ShareOutcomeDto(jobId = documentId)) },
        )) {
            is ApiSuccess -> ApiSuccess(result.value.ok)
            is Failure -> result
        }
    }

    /** Reports to the server that a shared print failed. */
    suspend fun reportSharedPrintFailed(token: String, documentId: String): ApiResult<Boolean> {
        // Same shape as reportSharedPrintDone, but sent to the failure endpoint.
        return when (val result = caller.callWithRetry(
            "report shared print failed",
            call = { api.reportShareFailed(token, ShareOutcomeDto(jobId = documentId)) },
        )) {
            is ApiSuccess -> ApiSuccess(result.value.ok)
            is Failure -> result
        }
    }
}
