/*
 * Reopens an issue with retry and maps the returned issue DTO to an Issue using baseUrl; failures
 * pass through unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Issue
import app.network.ApiResponseHandler

suspend fun PhotoUploader.ReopenIssueCoordinator(issueId: String, reason: String): ApiResult<Issue> {
    val result = caller.callWithRetry("reopen issue") { ReopenIssueCall(issueId, reason) }
    return when (result) {
        is ApiSuccess -> ApiSuccess(IssueMapper.toIssue(result.value.issue, baseUrl))
        is Failure -> result
    }
}
