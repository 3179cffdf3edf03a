package app.print3

import app.models.SharedLinkSummary

/** UI state for the shared-links list plus any in-flight revocation / feedback. */
data class SharedLinksUiState(
    val loading: Boolean,
    val links: List<SharedLinkSummary>,
    val revoking: String?,
    val message: String?,
    val error: String?,
)
