/*
 * Asks the server, through callWithRetry, to delete an issue's attachment and drops the response
 * body, so callers get only success or the unchanged failure.
 */
package app.printing

import app.error.ApiSuccess
import app.error.ApiResult
import app.error.Failure

suspend fun PhotoUploader.discardEvidenceCoroutine(issueId: String): ApiResult<Unit> {
        val result = caller.callWithRetry(
            tag = "discard evidence",
            call = { api.deleteIssueAttachment(issueId) },
        )
        return when (result) {
            is ApiSuccess -> ApiSuccess(Unit); is Failure -> result
        }
    }
