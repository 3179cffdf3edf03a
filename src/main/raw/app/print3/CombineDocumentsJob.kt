package app.print3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update

internal class CombineDocumentsJob(private val document: StoredDocument, private val files: ArrayList<Any>, private val repository: PrintViewModel2) {
    suspend fun run() {
        // The current document's file comes first, so the combined PDF starts with its pages.
        val files = listOf("file://${document.filePath}") + files
        val saved = (repository.localDocuments as DocumentStore).saveDocuments(files, "Combined Document (${SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(Date())}).pdf")
        // On success the combined document replaces the current one and the old page range is
        // dropped. On failure the state is untouched.
        if (saved is ApiSuccess) repository.uiState.update { it.copy(document = saved.value as StoredDocument, printSettings = it.printSettings.copy(pageRange = null)) }
    }
}
