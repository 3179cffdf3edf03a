/*
 * Job summary attached to an issue, its amount held in paise.
 */
package app.models

data class IssueJob(
    val id: String, val code: String, val documentName: String?,
    val pages: Int, val isColor: Boolean, val amountPaise: Int,
    val status: String, val createdAt: String?,
)
