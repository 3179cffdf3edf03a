/*
 * One message in an issue thread; fromUser marks who wrote it.
 */
package app.models

data class IssueMessage(
    val id: String, val body: String, val createdAt: String?,
    val read: Boolean, val fromUser: Boolean,
)
