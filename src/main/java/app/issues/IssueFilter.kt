package app.issues

import app.models.Issue
import app.models.IssueStatus

/** The filters of the issue list; each status-card count uses one of them. */
enum class IssueFilter(private val statuses: Set<IssueStatus>?) {
    ALL(null),
    /** Needs attention: newly raised, reopened or overdue. */
    OPEN(setOf(IssueStatus.OPEN, IssueStatus.REOPENED, IssueStatus.SLA_BREACHED)),
    /** Action required from the user. */
    WAITING(setOf(IssueStatus.INFORMATION_REQUESTED)),
    /** Being resolved by support. */
    IN_PROGRESS(setOf(IssueStatus.ACKNOWLEDGED, IssueStatus.INVESTIGATING, IssueStatus.FORWARDED_TO_PLATFORM));

    fun matches(issue: Issue): Boolean = statuses == null || issue.status in statuses
}
