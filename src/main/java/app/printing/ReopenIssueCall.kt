/*
 * Sends a reopen request for the issue, with the reason trimmed of surrounding whitespace.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.ReopenIssueRequest

suspend fun PhotoUploader.ReopenIssueCall(issueId: String, reason: String) = api.reopenIssue(
    id = issueId,
    reopenIssueRequest = ReopenIssueRequest(reason.trim())
)
