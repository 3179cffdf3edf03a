/*
 * Draws one of three status cards in a lazy list item, picked by variant. Each card passes
 * StatusCard an icon, the secondary and primary colors from the matching IssueColors group, the
 * count of issues matching that status filter, and two fixed labels. The counts come from
 * countIssues, so they ignore the search text and the selected filter.
 */
package app.issues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.StatusCard
import app.print3.ComposeUtils
import app.print3.PrintScreens
import theme.IssueColors

class StatusCardItem(
    private val colors: IssueColors,
    val uiState: MyIssuesUiState,
    private val variant: Int
) {

    /**
     * Each recomposition calls countIssues again, which scans the whole issue list for the chosen
     * status.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // IN_PROGRESS_CARD, and any other value not listed here, falls to the else branch and
        // draws the in-progress card.
        when (variant) {
            OPEN_CARD -> {
                StatusCard(
                    ComposeUtils.openIcon(),
                    colors.open.secondary,
                    colors.open.primary,
                    uiState.countIssues(IssueFilter.OPEN),
                    "Open",
                    "Needs attention",
                )
            }
            WAITING_CARD -> {
                StatusCard(
                    PrintScreens.waitingIcon(),
                    colors.waiting.secondary,
                    colors.waiting.primary,
                    uiState.countIssues(IssueFilter.WAITING),
                    "Waiting for you",
                    "Action required",
                )
            }
            else -> {
                StatusCard(
                    ComposeUtils.inProgressIcon(),
                    colors.inProgress.secondary,
                    colors.inProgress.primary,
                    uiState.countIssues(IssueFilter.IN_PROGRESS),
                    "In Progress",
                    "Being resolved",
                )
            }
        }
    }

    companion object {
        const val OPEN_CARD = 0
        const val WAITING_CARD = 1
        const val IN_PROGRESS_CARD = 2
    }
}
