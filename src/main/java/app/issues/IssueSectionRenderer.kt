/*
 * Draws one section of the issue detail list inside a lazy list item, with the index choosing it:
 * 0 top, 1 description, 2 middle, 3 refund, and any other value the bottom section.
 */
package app.issues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.models.Issue

class IssueSectionRenderer(val issue: Issue, val section: Int) {

    @Composable
    operator fun LazyItemScope.invoke() = when (section) {

        0 -> IssueTopSection(issue)

        // The Description and Refund sections differ only in the second IssueDetailsContent argument.
        1 -> TitledSection("Description") { IssueDetailsContent(issue, 1)() }

        2 -> IssueMiddleSection(issue)

        3 -> TitledSection("Refund") { IssueDetailsContent(issue, 2)() }

        else -> IssueBottomSection(issue)

    }
}
