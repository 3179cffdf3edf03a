/*
 * Fetches one issue with retry and maps its payload through IssueMapper using baseUrl; failures
 * pass through unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Issue

suspend fun PhotoUploader.issueCoroutine(issueId: String): ApiResult<Issue> {
        val result = caller.callWithRetry("issue") { api.getIssue(issueId) }
        return when (result) {
            is ApiSuccess -> ApiSuccess(IssueMapper.toIssue(result.value.issue, baseUrl))
            is Failure -> result
        }
    }
