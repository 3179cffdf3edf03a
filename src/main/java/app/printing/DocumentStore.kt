package app.printing

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.domain.ApiService
import app.error.ApiResult
import app.error.Failure
import app.error.Unexpected
import app.error.map
import app.logexport.Logger2
import app.logexport.LogCategory
import app.models.StoredDocument
import app.network.ApiResponseHandler
import app.network.AppApiService
import app.persistence.DocumentLocalStore
import app.persistence.LocalDocumentEntity
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Keeps documents on this device, in the app's private "documents" directory, and tracks them
 * in the local database.
 */
class DocumentStore(
    val appContext: Context,
    val documentDao: DocumentLocalStore,
    apiProvider: Provider<*>,
    val remoteCaller: ApiResponseHandler,
    val logger: Logger2,
    val dispatcher: CoroutineDispatcher,
) : ApiService {

    /** The DI hands the API provider untyped; it provides [AppApiService]. */
    @Suppress("UNCHECKED_CAST")
    val documentApi = apiProvider as Provider<AppApiService>
    /** Background uploads by local document id; each resolves to the server id, or null. */
    val uploadJobs = ConcurrentHashMap<String, Deferred<String?>>()
    /** Local id -> server id, recorded when a background upload re-keys a document. */
    val aliases = ConcurrentHashMap<String, String>()
    /**
     * SupervisorJob means one failing child does not cancel the other work started in this scope.
     */
    val ioScope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * mkdirs on every call so callers can write here without checking; its result is ignored when
     * the directory already exists.
     */
    fun documentsDirectory(): File =
        File(appContext.filesDir, "documents").apply { mkdirs() }

    /**
     * Logs and wraps the same message and technical detail, so the log and the returned Failure
     * always match.
     */
    fun reportStoreFailure(message: String, technical: String?): Failure {
        logger.logError(
            LogCategory.UI,
            "storing a document failed: $message",
            mapOf("technical" to technical),
        )
        return Failure(Unexpected(message, technical))
    }

    // Null when the file cannot be opened as a PDF or reports no pages.
    fun countPages(file: File): Int? =
        runCatching {
            // use closes the renderer and descriptor even when reading pageCount throws; any
            // exception becomes null, and a zero page count is dropped.
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer -> renderer.pageCount }
            }
        }.getOrNull()?.takeIf { it > 0 }

    /** The server upload of a stored document; resolves to the server id, or null. */
    suspend fun uploadInBackground(file: File, document: StoredDocument): String? =
        UploadDocumentTask(file, documentApi, this, document.id, documentDao, document, logger).run()

    /** A stored document with the same name and size as [uri], whose file still exists. */
    suspend fun findDuplicate(uri: String): StoredDocument? = withContext(dispatcher) { resolveFileSize(uri) }

    /** Downloads the server's saved documents that are missing here. */
    suspend fun restoreSavedDocuments(): ApiResult<Unit> = withContext(dispatcher) { SavedDocumentsRestorer(this@DocumentStore).restore() }

    /** Uploads the document now (or awaits its background upload); the server id. */
    suspend fun runUpload(localId: String): ApiResult<String> = withContext(dispatcher) { UploadDocumentJob(this@DocumentStore, localId).run() }

    /** The stored document with this id, or the one it was re-keyed to after upload. */
    suspend fun getDocument(id: String): StoredDocument? = withContext(dispatcher) { AliasResolver(this@DocumentStore, id)() }

    /** Deletes every local document with its file. */
    suspend fun clearLocalDocuments() = clearLocalDocumentsCoroutine()

    /** Deletes every local document and the cached print files. */
    suspend fun wipeLocalCache() = withContext(dispatcher) { WipeLocalCacheAction(this@DocumentStore)() }

    override suspend fun removeDocument(documentId: String) = withContext(dispatcher) {
        DeleteCachedDocumentAction(this@DocumentStore, documentId)()
        aliases.remove(documentId)
        Unit
    }

    /**
     * Expired documents are cleaned up before the temporary print files; the trailing Unit keeps
     * the return type fixed whatever these calls return.
     */
    override suspend fun clearAll() = withContext(dispatcher) {
        CleanupExpiredDocumentsAction(this@DocumentStore)()
        clearLegacyDocuments()
        Unit
    }

    /** Removes the print folder under the app cache directory. */
    private fun clearLegacyDocuments() {
        PrintCacheCleanupJob(this, null).invokeSuspend(Unit)
    }

    override fun observeLocalDocuments(): Flow<List<StoredDocument>?> =
        documentDao.observeEntities().map { entities -> entities.map { it.toStoredDocument() } }

    /**
     * Stores the document behind [uri] on the background dispatcher.
     */
    override suspend fun fetchDocument(uri: String): ApiResult<StoredDocument>? = withContext(dispatcher) {
        importDocumentCoroutine(this@DocumentStore, uri)
    }

    /**
     * Stores every document in [uris] on the background dispatcher, merged into one.
     */
    override suspend fun saveDocuments(uris: ArrayList<Uri>, label: String?): ApiResult<List<StoredDocument>>? = withContext(dispatcher) {
        StoreMultipleSharedFiles(uris.map { it.toString() }, this@DocumentStore, label ?: "Shared Files (${uris.size}).pdf")().map { listOf(it) }
    }

    override suspend fun storeDownloadedPdf(bytes: ByteArray, name: String): ApiResult<StoredDocument> = withContext(dispatcher) {
        storeDownloadedPdfCoroutine(this@DocumentStore, bytes, name)
    }
}

fun StoredDocument.toRecord() = LocalDocumentEntity(id, fileName, sizeBytes, pageCount, filePath, addedAt, expiresAt, printedAt)

fun LocalDocumentEntity.toStoredDocument() = StoredDocument(id, fileName, sizeBytes, pageCount, filePath, addedAt, expiresAt, printedAt)
