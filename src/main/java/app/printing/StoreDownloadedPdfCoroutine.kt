/*
 * Saves downloaded PDF bytes under a random id in the documents directory, checks them by counting
 * pages, then records the document through the DAO. On every failure path the partially written
 * file is deleted and the repository's store-failure result is returned instead of an exception.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.logexport.LogCategory
import app.models.StoredDocument
import java.io.File
import java.util.UUID

suspend fun storeDownloadedPdfCoroutine(repository: DocumentStore, bytes: ByteArray, name: String): ApiResult<StoredDocument> {
        // Empty input is rejected before any file is created, so there is nothing to clean up.
        if (bytes.isEmpty()) {
            return repository.reportStoreFailure(
                "That shared document couldn't be downloaded. Try opening the link again.",
                "storeDownloadedPdf with no bytes",
            )
        }
        val id = UUID.randomUUID().toString()
        // The file name comes from the UUID, not from the display name, so two downloads with the
        // same name don't collide.
        val file = File(repository.documentsDirectory(), "$id.pdf")

        runCatching {
            file.outputStream().buffered(131072).use { output -> output.write(bytes) }
        }.onFailure { failure ->
            file.delete()
            // onFailure is inline, so this return exits the whole function.
            return repository.reportStoreFailure(
                "There isn't enough space on this phone for that document.",
                failure.message,
            )
        }

        // A null page count is treated as a damaged download.
        val pageCount = repository.countPages(file) ?: run {
            file.delete()
            return repository.reportStoreFailure(
                "That shared document is damaged. Ask for the link again.",
                "PdfRenderer rejected the downloaded file",
            )
        }

        val document = StoredDocument(
            id = id,
            fileName = name,
            sizeBytes = file.length(),
            pageCount = pageCount,
            filePath = file.absolutePath,
            addedAt = System.currentTimeMillis(),
        )
        // The row is only inserted after the page count succeeded, so it refers to a file that
        // passed that check.
        repository.documentDao.insert(document.toRecord())
        repository.logger.logInfo(LogCategory.UI, "shared document stored locally",
            mapOf("id" to id, "name" to name, "pages" to pageCount),
        )
        return ApiSuccess(document)
    }
