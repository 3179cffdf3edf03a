/*
 * One recorded action on an issue, by actor role, optionally timestamped.
 */
package app.models

data class IssueEvent(
    val id: String,
    val action: String,
    val actorRole: String,
    val createdAt: String?,
)
