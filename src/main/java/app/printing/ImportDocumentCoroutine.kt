package app.printing

import android.net.Uri
import app.error.ApiResult
import app.error.ApiSuccess
import app.logexport.LogCategory
import app.models.StoredDocument
import app.lazy.AppHelpers
import conversion.WordConverter
import pdfexport.PdfWriteTask
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Imports the picked uri as a PDF named by a fresh UUID. Every failure deletes the partial file
 * and returns the store-failure result.
 */
suspend fun importDocumentCoroutine(repository: DocumentStore, uri: String): ApiResult<StoredDocument> {
        val context = repository.appContext
        val fileInfo = AppHelpers.resolveDocument(context, uri)
        val id = UUID.randomUUID().toString()
        val file = File(repository.documentsDirectory(), "$id.pdf")

        // Word and plain-text documents are converted to a PDF file first;
        // everything downstream then treats them like any other PDF.
        val lowerName = fileInfo.name.lowercase()
        val isOfficeDocument =
            lowerName.endsWith(".docx") || lowerName.endsWith(".doc") ||
                fileInfo.mimeType.contains("wordprocessingml", ignoreCase = true) ||
                fileInfo.mimeType.contains("msword", ignoreCase = true) ||
                fileInfo.mimeType.startsWith("text/") || lowerName.endsWith(".txt")

        // The image check comes first, so an image MIME type takes the PDF-writing branch even
        // when the name ends in .docx or .txt.
        if (!fileInfo.mimeType.startsWith("image/")) {
            if (isOfficeDocument) {
                // Office files aren't PDFs yet, so they can't go through the
                // generic copy-and-validate path below.
                val convertResult = runCatching {
                    val uri = Uri.parse(uri)
                    val ok = WordConverter.convertToPdf(context, uri, file)
                    // A false result is turned into an exception so it takes the same cleanup path
                    // as a thrown error.
                    if (!ok) throw IllegalStateException("Failed to convert Word document to PDF")
                }
                if (convertResult.isFailure) {
                    // Remove any partly written output so no orphan file is left in the documents
                    // directory.
                    file.delete()
                    return repository.reportStoreFailure(
                        "Couldn't copy that file to this phone. Try picking it again.",
                        convertResult.exceptionOrNull()?.message,
                    )
                }
            } else {
                // Anything else is copied byte-for-byte and validated below,
                // with a 128 KiB copy buffer.
                val copyResult = runCatching {
                    context.contentResolver.openInputStream(Uri.parse(uri)).use { input ->
                        checkNotNull(input) { "the provider returned no stream" }
                        file.outputStream().buffered(131072).use { output ->
                            input.copyTo(output, 131072)
                        }
                    }
                }
                if (copyResult.isFailure) {
                    file.delete()
                    return repository.reportStoreFailure(
                        "Couldn't copy that file to this phone. Try picking it again.",
                        copyResult.exceptionOrNull()?.message,
                    )
                }
            }
        } else {
            // PdfDocument writing is CPU work — keep it off the caller's dispatcher.
            val writeResult = runCatching {
                withContext(Dispatchers.Default) { PdfWriteTask(listOf(uri), file, context, null).run() }
            }
            if (writeResult.isFailure) {
                file.delete()
                return repository.reportStoreFailure(
                    "Couldn't copy that file to this phone. Try picking it again.",
                    writeResult.exceptionOrNull()?.message,
                )
            }
        }

        // countPages doubles as validation: it returns null when PdfRenderer
        // rejects the file.
        val pageCount = repository.countPages(file) ?: run {
            // The file was written but can't be rendered, so delete it before reporting.
            file.delete()
            return repository.reportStoreFailure(
                "That file isn't a PDF Inkling can print. Try a different file.",
                "PdfRenderer rejected ${fileInfo.name}",
            )
        }

        val document = StoredDocument(
            id = id,
            fileName = fileInfo.name,
            sizeBytes = file.length(),
            pageCount = pageCount,
            filePath = file.absolutePath,
            addedAt = System.currentTimeMillis(),
        )
        // The record is written only after the file has been validated, so a stored row never
        // points at a rejected file.
        repository.documentDao.insert(document.toRecord())
        // Fire and forget: the caller only waits for the file to land on this
        // phone; the upload job is kept by document id.
        repository.uploadJobs[id] = repository.ioScope.async { repository.uploadInBackground(file, document) }
        repository.logger.logInfo(LogCategory.UI, "document stored on the device",
            mapOf("id" to id, "name" to document.fileName, "pages" to pageCount, "bytes" to document.sizeBytes),
        )
        return ApiSuccess(document)
    }
