/*
 * Resolves the view model's share token against the server and stores the result in the UI state.
 * It first sets loading and clears any old error. On success it stores the resolved request with a
 * user-facing reason when the link cannot be used. On failure it stores only the error message. A
 * usable link always gets a null reason, so a null reason means the link can be printed.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import app.models.ShareLinkStatus
import kotlinx.coroutines.flow.update

internal class SharedPrintStateUpdate(private val viewModel: ShareLinkViewModel) {
    suspend operator fun invoke() {
        viewModel._uiState.update { it.copy(loading = true, error = null) }
        when (val result = viewModel.shareLinks.resolveShareLink(viewModel.token)) {
            is ApiSuccess -> {
                val request = result.value
                val reason =
                    if (request.usable) {
                        null
                    } else {
                        // The message depends on the status. Any status not listed here gets the
                        // generic text.
                        when (request.status) {
                            ShareLinkStatus.PRINTED -> "This shared print has already been collected. Ask for a new link."
                            ShareLinkStatus.EXPIRED -> "This link has expired. Shared prints last 24 hours, and the amount has been refunded to whoever sent it."
                            ShareLinkStatus.FAILED -> "This shared print failed at the printer, and the amount has been refunded to whoever sent it. Ask them for a new link."
                            ShareLinkStatus.REVOKED -> "Whoever sent this link cancelled it."
                            ShareLinkStatus.CLAIMED -> "Someone is printing this right now."
                            else -> "This shared print link can no longer be used."
                        }
                    }
                viewModel._uiState.update {
                    it.copy(
                        loading = false,
                        request = request,
                        unusableReason = reason,
                    )
                }
            }

            is Failure -> {
                // The previous request and unusableReason are kept as they were.
                viewModel._uiState.update {
                    it.copy(
                        loading = false,
                        error = result.error.message,
                    )
                }
            }
        }
    }
}
