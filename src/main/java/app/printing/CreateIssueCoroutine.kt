package app.printing

import com.zaltevik.core.data.remote.dto.CreateIssueRequest

/**
 * The description is trimmed; every other field is sent as given.
 */
suspend fun createIssueCoroutine(
    client: PhotoUploader,
    idempotencyKey: String,
    attachmentIds: List<String>,
    orderId: String?,
    printerId: String?,
    category: String,
    description: String,
    priority: String,
    context: Map<String, String>,
) = client.api.createIssue(
    CreateIssueRequest(
        category = category,
        priority = priority,
        description = description.trim(),
        orderId = orderId,
        printerId = printerId,
        attachmentIds = attachmentIds,
        deviceContext = context,
        idempotencyKey = idempotencyKey,
    )
)
