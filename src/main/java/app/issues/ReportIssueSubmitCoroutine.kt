package app.issues

import androidx.compose.foundation.relocation.BringIntoViewRequester

/** Brings the requester's content into view. */
internal class ReportIssueSubmitCoroutine(private val repository: BringIntoViewRequester) {
  suspend fun run() {
    // A null rect brings the whole bounds of the content into view.
    repository.bringIntoView(null)
  }
}
