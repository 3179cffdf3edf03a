/*
 * Files an issue through createIssueCoroutine, wrapped in callWithRetry under the label "report
 * issue", and turns a successful response into an Issue.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Issue

suspend fun PhotoUploader.reportIssueCoroutine(
    idempotencyKey: String,
    attachmentIds: List<String>,
    orderId: String?,
    printerId: String?,
    category: String,
    description: String,
    priority: String,
    context: Map<String, String>,
): ApiResult<Issue> {
    val result = caller.callWithRetry("report issue") {
        createIssueCoroutine(this, idempotencyKey, attachmentIds, orderId, printerId, category, description, priority, context)
    }
    // On success the issue DTO is mapped with baseUrl; any Failure is returned unchanged.
    return when (result) {
        is ApiSuccess -> ApiSuccess(IssueMapper.toIssue(result.value.issue, baseUrl))
        is Failure -> result
    }
}
