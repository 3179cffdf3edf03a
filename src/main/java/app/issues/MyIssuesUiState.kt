/*
 * A snapshot of the issue list screen, from which the shown list and the status counts are
 * computed on demand.
 */
package app.issues

import app.models.Issue

data class MyIssuesUiState(
    val issues: List<Issue>,
    val filter: IssueFilter,
    val search: String,
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?
) {
    /**
     * Counts by the given filter only, ignoring both the search text and the current filter.
     */
    fun countIssues(filter: IssueFilter): Int = issues.count { filter.matches(it) }

    fun filteredIssues(): List<Issue> {
        // For example, "  AB-1 " becomes "AB-1", and an empty query keeps every issue the filter
        // passed. Matching ignores case, and an issue with no job or no code never matches through
        // that field.
        val query = search.trim()

        return issues
            .filter { filter.matches(it) }
            .filter { issue ->
                query.isEmpty() ||
                        issue.ticket.contains(query, true) ||
                        issue.subject.contains(query, true) ||
                        issue.description.contains(query, true) ||
                        issue.job?.code?.contains(query, true) == true
            }
    }
}
