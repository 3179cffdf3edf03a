package app.models

/** A file attached to an issue; [messageId] is set when it belongs to a reply. */
data class IssueAttachment(
    val id: String, val fileName: String, val url: String,
    val messageId: String? = null,
    val fromVendor: Boolean = false,
)
