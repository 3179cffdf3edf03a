package app.print3

import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MergeFilesJob2(
    val viewModel: DocViewModel,
    val file: DocStore.DocumentFile,
    val files: ArrayList<String>
) {
    suspend fun run() {
        viewModel.uiState.update {
            it.copy(updatingFiles = true)
        }


        val absolute = listOf("file://${file.filePath}")
        // The base document comes first and counts toward the total, so two extra files give
        // "(3)".
        val allFiles = absolute + files

        val currentDate = SimpleDateFormat(
            "dd MMM, HH:mm",
            Locale.getDefault()
        ).format(Date())
        val displayName = "Combined document " +
                currentDate +
                " (${allFiles.size}).pdf"


        val saveResult = viewModel.localDocuments
            .saveMergedDocument(allFiles, displayName)

        DocViewModel.reduce(viewModel, saveResult)
    }
}
