package app.models

/**
 * State of a reported issue. The order groups the states as the status label colours them:
 * active, pending, escalated, resolved and closed.
 */
enum class IssueStatus(val label: String) {
    OPEN("Open"),
    ACKNOWLEDGED("Acknowledged"),
    INVESTIGATING("Investigating"),
    SLA_BREACHED("Overdue"),
    INFORMATION_REQUESTED("Info requested"),
    FORWARDED_TO_PLATFORM("Forwarded"),
    RESOLVED("Resolved"),
    REFUNDED("Refunded"),
    REJECTED("Rejected"),
    CLOSED("Closed"),
    REOPENED("Reopened"),
    WITHDRAWN("Withdrawn"),
}
