/*
 * Builds one PDF from the picked image URIs in the store's documents directory and checks that it
 * yields a page count. It then saves a local StoredDocument record and starts the background
 * upload before returning. Each failure after the file path is chosen deletes the file and returns
 * the store's failure result.
 */
package app.printing

import android.net.Uri
import app.error.ApiResult
import app.error.ApiSuccess
import app.models.StoredDocument
import app.logexport.AppLog
import pdfexport.PdfWriteTask
import app.logexport.LogCategory
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Turn a batch of picked photos into ONE [StoredDocument] (an ordered PDF).
 *
 * The file lands on disk and gets a local record immediately; the server upload runs as
 * [UploadImagesDocumentTask], fire-and-forget on [DocumentRepository2.ioScope].
 */
public class CombineImagesToPdf(
    public val imageUris: List<Uri>,
    public val store: DocumentStore,
    public val documentName: String,
    public val scope: ((Int, Int) -> Any?)?,
) {
        public suspend fun run(): ApiResult<StoredDocument> {
            // An empty list fails before any id or file is created, so there is nothing to clean
            // up.
            if (imageUris.isEmpty()) return store.reportStoreFailure("Pick at least one image to print.", "storeImages with no uris")
            // This random UUID names the file as <id>.pdf, keys the local record and keys the
            // upload job. The upload task later maps it to the server id.
            val id = UUID.randomUUID().toString()
            val file = File(store.documentsDirectory(), "$id.pdf")
            val written = try {
                // Write the PDF off the caller's dispatcher.
                withContext(Dispatchers.Default) {
                    PdfWriteTask(imageUris.map { it.toString() }, file, store.appContext, scope).run()
                }
            } catch (e: Throwable) {
                // Any Throwable from the write, including cancellation, removes the partially
                // written file before the failure is reported.
                file.delete()
                return store.reportStoreFailure(
                    "Couldn't prepare those images for printing. Try picking them again.",
                    e.message,
                )
            }
            // A null page count is treated as an unusable file, so the file is deleted and no
            // unrecorded file stays on disk.
            val pageCount = store.countPages(file) ?: run {
                file.delete()
                return store.reportStoreFailure(
                    "Those images couldn't be turned into a printable document.",
                    "PdfRenderer rejected the generated file",
                )
            }
            val doc = StoredDocument(
                id = id,
                fileName = documentName,
                sizeBytes = file.length(),
                pageCount = pageCount,
                filePath = file.absolutePath,
                addedAt = System.currentTimeMillis(),
            )
            // The record is inserted before the upload starts, so the upload task's
            // deleteById(localId) has a row to replace.
            store.documentDao.insert(doc.toRecord())
            // The Deferred is stored under the local id. It resolves to the server id, or to null
            // on any upload failure, and run does not wait for it.
            store.uploadJobs[id] = store.ioScope.async {
                UploadImagesDocumentTask(file, store.documentApi, store, id, store.documentDao, doc, store.logger).run()
            }
            AppLog.info(
                store.logger,
                LogCategory.UI,
                "images combined into one document",
                mapOf("id" to id, "name" to documentName, "images" to imageUris.size, "pages" to pageCount),
            )
            // The returned document still carries the local id; the server id appears only in the
            // store's aliases and the re-keyed record.
            return ApiSuccess(doc)
        }
}
