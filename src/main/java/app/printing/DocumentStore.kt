package app.printing

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.domain.DocumentRepository
import app.error.ApiResult
import app.error.Failure
import app.error.Unexpected
import app.logexport.Logger2
import app.logexport.LogCategory
import app.network.ApiResponseHandler
import app.persistence.DocumentLocalStore
import app.print.jobs.FlowTransformer
import app.remote.DocumentApiProvider
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Keeps documents on this device, in the app's private "documents" directory, and tracks them
 * in the local database.
 */
class DocumentStore(
    private val appContext: Context,
    private val documentDao: DocumentLocalStore,
    private val documentApi: DocumentApiProvider,
    private val remoteCaller: ApiResponseHandler,
    private val logger: Logger2,
    private val scope: CoroutineDispatcher,
) : DocumentRepository {

    /**
     * Kept in step with documentsById: every entry here is removed together with its id entry.
     */
    private val documentsByPath = ConcurrentHashMap<String, LocalDocument>()
    private val documentsById = ConcurrentHashMap<String, LocalDocument>()
    /**
     * SupervisorJob means one failing child does not cancel the other work started in this scope.
     */
    private val ioScope = CoroutineScope(scope + SupervisorJob())

    /**
     * mkdirs on every call so callers can write here without checking; its result is ignored when
     * the directory already exists.
     */
    private fun documentsDirectory(): File =
        File(appContext.filesDir, "documents").apply { mkdirs() }

    /**
     * Logs and wraps the same message and technical detail, so the log and the returned Failure
     * always match.
     */
    private fun reportStoreFailure(message: String, technical: String): Failure {
        logger.error(
            LogCategory.UI,
            "storing a document failed: $message",
            mapOf("technical" to technical),
        )
        return Failure(Unexpected(message, technical))
    }

    // Null when the file cannot be opened as a PDF or reports no pages.
    private fun countPages(file: File): Int? =
        runCatching {
            // use closes the renderer and descriptor even when reading pageCount throws; any
            // exception becomes null, and a zero page count is dropped.
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer -> renderer.pageCount }
            }
        }.getOrNull()?.takeIf { it > 0 }

    override suspend fun removeDocument(documentId: String) = withContext(scope) {
        // Unknown ids return without touching the database or disk, so removing twice is harmless.
        val (id, path) = documentsById.remove(documentId) ?: return@withContext
        documentsByPath.remove(path)
        documentDao.deleteById(id)
        // A file that cannot be deleted is ignored; the maps and database row are already gone by
        // this point.
        runCatching { File(path).delete() }
        Unit
    }

    /**
     * Expired documents are cleaned up before legacy ones; the trailing Unit keeps the return type
     * fixed whatever these calls return.
     */
    override suspend fun clearAll() = withContext(scope) {
        cleanupExpiredDocuments()
        clearLegacyDocuments()
        Unit
    }

    override fun observeLocalDocuments(): Flow<List<LocalDocument>?> =
        FlowTransformer(documentDao.observeEntities(), 2)

    /**
     * Stores the document behind [uri] on the background dispatcher.
     */
    override suspend fun fetchDocument(uri: String): ApiResult<LocalDocument>? = withContext(scope) {
        // Builds the job for this uri and runs it at once on the dispatcher.
        deleteCachedDocument(this@DocumentStore, uri)()
    }

    /**
     * Stores every document in [uris] on the background dispatcher.
     */
    override suspend fun saveDocuments(uris: ArrayList<Uri>, label: String?): ApiResult<List<LocalDocument>>? = withContext(scope) {
        // The job is built and invoked in one step; a null result passes straight through to the
        // caller.
        StoreMultipleSharedFiles(
            uris = uris,
            store = this@DocumentStore,
            label = label,
        )()
    }
}
