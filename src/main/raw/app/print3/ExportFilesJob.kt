/*
 * Makes the chosen paths the shown document: a single path is fetched as is, while several are
 * saved as one PDF whose name ends with the count, so three give "(3).pdf". On success the
 * selected pages and page range are reset.
 */
package app.print3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update

internal class ExportFilesJob(private val paths: ArrayList<String>, private val repository: PrintViewModel2) {
    suspend fun run() {
        val saved = if (paths.size == 1) {
            (repository.localDocuments as DocumentStore).fetchDocument(paths[0])
        } else {
            (repository.localDocuments as DocumentStore).saveDocuments(paths, "Files ${SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(Date())} (${paths.size}).pdf")
        }
        if (saved is ApiSuccess) repository.uiState.update { it.copy(document = saved.value as StoredDocument, printSettings = it.printSettings.copy(selectedPages = emptySet(), pageRange = null)) }
    }
}
