package app.printing

import app.error.ApiSuccess
import app.error.ApiResult
import app.error.Failure

suspend fun PhotoUploader.discardEvidenceCoroutine(issueId: String): ApiResult<Unit> {
        val result = caller.callWithRetry(
            label = "discard evidence",
            operation = { api.deleteIssueAttachment(issueId) },
        )
        // The response body is dropped, so callers only learn whether the discard succeeded.
        return when (result) {
            is ApiSuccess -> ApiSuccess(Unit); is Failure -> result
        }
    }
