/*
 * Immutable issue-detail screen state, which the action classes replace through copy on uiState.
 */
package app.issues

import app.models.Issue

data class IssueDetailUiState(
    val issue: Issue?,
    val loading: Boolean,
    val acting: Boolean,
    val error: String?,
    val preview: String?,
    val reopening: Boolean,
    val reopenReason: String
)
