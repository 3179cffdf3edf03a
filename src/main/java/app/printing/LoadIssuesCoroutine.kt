/*
 * Fetches issues with retry and maps each returned DTO to an Issue using baseUrl; failures pass
 * through unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Issue
import app.network.ApiResponseHandler

suspend fun PhotoUploader.LoadIssuesCoroutine(): ApiResult<List<Issue>> {
    val result = caller.callWithRetry("issues") { FetchIssuesCall() }
    return when (result) {
        is ApiSuccess -> ApiSuccess(result.value.issues.map { dto -> IssueMapper.toIssue(dto, baseUrl) })
        is Failure -> result
    }
}
