package app.issues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.models.Issue
import app.print3.IssueBottomSection
import app.print3.IssueMiddleSection
import app.print3.IssueTopSection
import app.print3.TitledSection

class IssueSectionRenderer(val issue: Issue, val section: Int) {

    @Composable
    operator fun LazyItemScope.invoke() = when (section) {

        0 -> IssueTopSection(issue)

        // The Description and Refund sections differ only in the second AuthSession argument.
        1 -> TitledSection("Description") { AuthSession(issue, 1)() }

        2 -> IssueMiddleSection(issue)

        3 -> TitledSection("Refund") { AuthSession(issue, 2)() }

        else -> IssueBottomSection(issue)

    }
}
