package app.printing

import app.models.StoredDocument
import app.error.ApiResult
import app.error.ApiSuccess
import app.logexport.AppLog
import app.logexport.LogCategory.UI
import java.io.File
import java.util.UUID
import app.lazy.AppHelpers
import kotlinx.coroutines.async

/**
 * The multi-file path of [DocumentStore.storeMultiple]: merge the picked
 * files into one PDF, count its pages, record the merged result as a
 * single [StoredDocument] and start its background job.
 */
class StoreMultipleSharedFiles(
    private val uris: List<String>,
    private val printer: DocumentStore,
    private val displayName: String,
) {
    suspend operator fun invoke(): ApiResult<StoredDocument> {
        if (uris.isEmpty()) {
            return printer.reportStoreFailure(
                "Pick at least one file to print.", "storeMultiple with no uris",
            )
        }

        // A single picked file is stored as-is, without going through the PDF merger.
        if (uris.size == 1) return importDocumentCoroutine(printer, uris.first())

        // One id names the merged file, the stored record and the background job entry, so all
        // three can be matched to each other.
        val id = UUID.randomUUID().toString()
        val mergedFile = File(printer.documentsDirectory(), "$id.pdf")

        try {
            AppHelpers.combineToPdf(printer.appContext, ArrayList(uris), mergedFile)
        } catch (t: Throwable) {
            // Remove any partly written output so a failed merge leaves no stray PDF in the
            // documents directory.
            mergedFile.delete()
            return printer.reportStoreFailure(
                "Those files couldn't be combined. One of them may be unsupported or corrupted.",
                t.message,
            )
        }

        val pageCount = printer.countPages(mergedFile)
        // A null count means the merged file could not be opened for rendering. It is deleted so
        // no record points at an unreadable file.
        if (pageCount == null) {
            mergedFile.delete()
            return printer.reportStoreFailure(
                "Those files couldn't be turned into a printable document.",
                "PdfRenderer rejected the merged file",
            )
        }

        val doc = StoredDocument(
            id = id,
            fileName = displayName,
            sizeBytes = mergedFile.length(),
            pageCount = pageCount,
            filePath = mergedFile.absolutePath,
            addedAt = System.currentTimeMillis(),
        )
        // The record is written before the background job starts.
        printer.documentDao.insert(doc.toRecord())

        // Tracked by document id so the background work for this file can be found later.
        printer.uploadJobs[id] = printer.ioScope.async {
            printer.uploadInBackground(mergedFile, doc)
        }

        AppLog.info(
            printer.logger,
            UI,
            "multiple shared files stored on device",
            mapOf("id" to id, "name" to doc.fileName, "pages" to pageCount, "bytes" to doc.sizeBytes),
        )
        return ApiSuccess(doc)
    }

}
