/*
 * Seeds three prints for one user through the backend, signs in, and checks the summary's counts
 * for this month against last month.
 */
package app.print.ui3

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.zaltevik.print.AppTest
import org.junit.Test

/** The print summary counts the user's prints the backend holds, this month against last month. */
class PrintSummaryTest : AppTest() {
    @Test
    fun summaryCountsThePrintsOfEachMonth() {
        DevicePrints("ravi@example.com").apply {
            report("dj-1", "Thesis.pdf", "COMPLETED", pages = 12, costPaise = 2400)
            report("dj-2", "Poster.pdf", "COMPLETED", pages = 2, costPaise = 2000, color = true)
            report("dj-3", "Notes.pdf", "COMPLETED", pages = 5, costPaise = 1000, lastMonth = true)
        }
        signIn("ravi@example.com")
        compose.onNodeWithText("Print summary").performScrollTo().performClick()
        // Two prints this month against one last month. Their pages come to 12 + 2 = 14 against 5.
        waitForText("2  (last month 1)")
        compose.onNodeWithText("14  (last month 5)").assertExists()
        // Costs of 2400 + 2000 = 4400 paise show as ₹44.00, against 1000 paise, or ₹10.00.
        compose.onNodeWithText("₹44.00  (last month ₹10.00)").assertExists()
        // Only Poster.pdf is colour: its 2 of the month's 14 pages are about 14%.
        compose.onNodeWithText("Color: 2 (14%)").assertExists()
    }
}
