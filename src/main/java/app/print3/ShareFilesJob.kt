/*
 * Flags the view model as updating files, builds a single save result from the given path strings,
 * and hands it to the view model's reduce step. Paths are parsed as URIs only in the multi-file
 * branch, and the saved name records the current day, time and file count.
 */
package app.print3

import android.net.Uri
import app.error.map
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareFilesJob(
    val viewModel: DocumentViewModel,
    val files: ArrayList<String>
) {
    suspend fun run() {
        viewModel.state.update {
            it.copy(updatingFiles = true)
        }

        // A single file is saved as is; several are merged into one PDF
        val saveResult = if (files.size == 1) {
            val absolute = files.first()
            viewModel.localDocuments.fetchDocument(absolute)
        } else {
            val currentDate = SimpleDateFormat(
                "dd MMM, HH:mm",
                Locale.getDefault()
            ).format(Date())

            // With three files the name ends in " (3).pdf" after the formatted day, month and
            // time.
            val displayText = "Shared files $currentDate (${files.size}).pdf"

            // The safe call skips map when saveDocuments returns null, so reduce then receives
            // null.
            viewModel.localDocuments.saveDocuments(ArrayList(files.map { Uri.parse(it) }), displayText)?.map { it.first() }
        }


        viewModel.reduce(saveResult)
    }
}
