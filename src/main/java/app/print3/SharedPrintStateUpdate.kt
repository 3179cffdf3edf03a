package app.print3

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update

private class SharedPrintStateUpdate(private val viewModel: ShareLinkViewModel) {
    suspend operator fun invoke() {
        // Setting the validating flag also clears any earlier error, so a stale message isn't
        // shown while the link is resolved.
        viewModel.uiState.update { it.copy(isValidating = true, error = null) }
        when (val result = viewModel.shareLinks.resolveShareLink(viewModel.token)) {
            is ApiSuccess -> {
                val request = result.value
                // A usable request leaves reason null. Otherwise the message depends on the
                // status, and any status not listed here gets the generic text.
                val reason =
                    if (request.isUsable) {
                        null
                    } else {
                        when (request.status) {
                            ShareRequestStatus.COMPLETED -> "This shared print has already been collected. Ask for a new link."
                            ShareRequestStatus.EXPIRED -> "This link has expired. Shared prints last 24 hours, and the amount has been refunded to whoever sent it."
                            ShareRequestStatus.FAILED -> "This shared print failed at the printer, and the amount has been refunded to whoever sent it. Ask them for a new link."
                            ShareRequestStatus.CANCELLED -> "Whoever sent this link cancelled it."
                            ShareRequestStatus.PRINTING -> "Someone is printing this right now."
                            else -> "This shared print link can no longer be used."
                        }
                    }
                // The error stays null here because it was cleared before the call.
                viewModel.uiState.update {
                    it.copy(
                        isValidating = false,
                        request = request,
                        unavailable = reason,
                    )
                }
            }

            is Failure -> {
                // On failure only the flag and the error change. The request and the unavailable
                // reason keep their previous values.
                viewModel.uiState.update {
                    it.copy(
                        isValidating = false,
                        error = result.error.message,
                    )
                }
            }
        }
    }
}
