package app.issues

import app.error.ApiSuccess
import kotlinx.coroutines.flow.update

/** Loads the form config; on failure the previous config is kept. */
internal class ReportIssueLoadConfigCoroutine(
    private val viewModel: ReportViewModel,
) {
  suspend fun run() {
    val response = viewModel.repository.loadIssueCatalog()
    viewModel.mutableState.update {
      // loadingConfig is cleared whether or not the load succeeded.
      it.copy(config = (response as? ApiSuccess)?.value ?: it.config, loadingConfig = false)
    }
  }
}
