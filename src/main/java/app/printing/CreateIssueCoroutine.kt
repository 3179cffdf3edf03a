package app.printing

import com.zaltevik.core.data.remote.dto.CreateIssueRequest

/**
 * The description is trimmed, and a blank contact email or blank notes are sent as null instead of
 * as text.
 */
suspend fun createIssueCoroutine(
    client: IssueReporter,
    printerId: String,
    issueType: String,
    description: String,
    contactEmail: String?,
    notes: String?,
    attachments: List<IssueAttachmentDto>,
    extras: IssueExtras,
    severity: String?
) = client.api.createIssue(
    CreateIssueRequest(
        deviceId = printerId,
        issueType = issueType,
        description = description.trim(),
        contactEmail = contactEmail?.takeIf { it.isNotBlank() },
        additionalNotes = notes?.takeIf { it.isNotBlank() },
        attachments = attachments,
        extras = extras,
        severity = severity,
    )
)
