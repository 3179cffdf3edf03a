/*
 * Refund on an issue in paise, with status and optional note.
 */
package app.models

data class IssueRefund(
    val id: String, val amountPaise: Int, val status: String,
    val note: String?, val createdAt: String?,
)
