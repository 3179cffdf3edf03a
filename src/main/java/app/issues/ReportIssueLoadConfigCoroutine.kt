package app.issues

import app.error.ApiSuccess
import app.printing.PhotoUploader
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Loads the form config; on failure the previous config is kept. */
internal class ReportIssueLoadConfigCoroutine(
    private val viewModel: ReportViewModel,
) {
  suspend fun run() {
    // The cast throws if the repository is not a PhotoUploader.
    val repository = viewModel.repository as PhotoUploader
    val response = withContext(repository.scope) { repository.loadIssueCatalog() }
    viewModel.mutableState.update {
      // loadingConfig is cleared whether or not the load succeeded.
      it.copy(config = (response as? ApiSuccess)?.data ?: it.config, loadingConfig = false)
    }
  }
}
