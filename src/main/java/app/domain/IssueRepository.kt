package app.domain

import app.error.ApiResult
import app.models.Issue
import app.models.IssueFormConfig
import app.models.ItemsPayload

/**
 * Support issues: the user's issues, the report form's catalogue, evidence photos and reports;
 * implemented by [app.printing.PhotoUploader].
 */
interface IssueRepository {
    suspend fun loadIssues(): ApiResult<List<Issue>>

    suspend fun getIssue(issueId: String): ApiResult<Issue>

    suspend fun reopenIssue(issueId: String, reason: String): ApiResult<Issue>

    suspend fun confirmIssueResolved(issueId: String): ApiResult<Issue>

    suspend fun cancelIssue(issueId: String): ApiResult<Issue>

    suspend fun loadIssueCatalog(): ApiResult<IssueFormConfig>

    suspend fun reportableJobs(): ApiResult<ItemsPayload>

    /** Uploads one evidence photo and returns the staged attachment's id. */
    suspend fun uploadPhoto(uri: String): ApiResult<String>

    suspend fun discardEvidence(attachmentId: String): ApiResult<Unit>

    suspend fun reportIssue(
        idempotencyKey: String,
        attachmentIds: List<String>,
        orderId: String?,
        printerId: String?,
        category: String,
        description: String,
        priority: String,
        context: Map<String, String>,
    ): ApiResult<Issue>
}
