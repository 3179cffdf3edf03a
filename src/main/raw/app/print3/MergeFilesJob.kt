/*
 * Merges the given files into one PDF and reports progress and outcome through the view model's
 * uiState. It first sets storing and clears the error. It then runs the merge on the store's
 * scope. Finally it stores either the merged document or the error text, clearing storing in both
 * cases.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import app.models.StoredDocument
import app.printing.DocumentStore
import app.printing.MergePdfs
import kotlinx.coroutines.withContext
import strings.Strings

class MergeFilesJob(val context: DocumentSelectionViewModel, val files: List<*>) {
    suspend fun run() {
        val viewModel = context
        // Retries compareAndSet until no other update slipped in between the read and the write,
        // so concurrent changes to uiState are not lost.
        do {
            val old = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(old, old.copy(storing = true, error = null)))
        val mergedFilename = Strings.concat(files.size, "Merged-", "-files.pdf")
        val apiService = viewModel.documents as DocumentStore
        when (val result = withContext(apiService.scope, MergePdfs(files, apiService, mergedFilename, null))) {
            is ApiSuccess -> {
                val mergedDocument = result.value as StoredDocument
                do {
                    val old2 = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(old2, old2.copy(storing = false, storedDocument = mergedDocument)))
                return
            }
            is Failure -> {
                val errorMessage = result.error.getError()
                do {
                    val old3 = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(old3, old3.copy(storing = false, error = errorMessage)))
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
