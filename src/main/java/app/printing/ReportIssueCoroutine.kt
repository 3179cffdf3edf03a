package app.printing

import app.error.ApiResult
import com.zaltevik.core.data.remote.dto.IssueResponse

suspend fun IssueReporter.reportIssueCoroutine(
    printerId: String,
    issueType: String,
    description: String,
    contactEmail: String?,
    notes: String?,
    attachments: List<IssueAttachmentDto>,
    extras: IssueExtras,
    severity: String?
): ApiResult {
    // The request is built inside the retry block, so each attempt builds and sends it again.
    val result = caller.callWithRetry(label = "report issue") {
        createIssueCoroutine(this, printerId, issueType, description, contactEmail, notes, attachments, extras, severity)
    }
    // On success the data is read as an IssueResponse and mapped using baseUrl; a failure is
    // returned unchanged.
    return when (result) {
        is ApiResult.Success -> ApiResult.Success(
            IssueMapper.toIssue((result.data as IssueResponse).issue, baseUrl)
        )
        is ApiResult.Failure -> result
    }
}
