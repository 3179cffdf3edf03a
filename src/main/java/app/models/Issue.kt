package app.models

/** An order issue with its attachments, message thread, activity timeline and refunds. */
data class Issue(
    val id: String,
    val ticket: String,
    val category: IssueCategory,
    val priority: IssuePriority,
    val subject: String,
    val description: String,
    val status: IssueStatus,
    val resolution: String?,
    val createdAt: String?, val updatedAt: String?, val reopenCount: Int,
    /** Null when the issue is not tied to a job. */
    val job: IssueJob?, val printerName: String?, val vendorName: String?,
    val attachments: ArrayList<IssueAttachment>,
    val messages: ArrayList<Any>, val timeline: ArrayList<Any>, val refunds: ArrayList<Any>,
    val attachmentCount: Int, val unreadMessageCount: Int,
)
