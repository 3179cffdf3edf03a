package notifications

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.print.ui3.DevicePrints
import com.zaltevik.print.AppTest
import org.junit.Test

/** The notifications inbox lists the user's prints the backend holds, a failed one with its reason. */
class NotificationsInboxTest : AppTest() {
    @Test
    fun inboxListsPrintsAndFlagsTheFailedOne() {
        DevicePrints("mira@example.com").apply {
            report("dj-1", "Thesis.pdf", "COMPLETED", pages = 12, costPaise = 2400)
            report("dj-2", "Poster.pdf", "FAILED", pages = 2, costPaise = 0, failure = "The printer ran out of paper")
        }
        signIn("mira@example.com")
        // Home counts the failed print and leads to the inbox.
        waitForText("1 print needs your attention")
        compose.onNodeWithText("1 print needs your attention").performScrollTo().performClick()
        waitForText("Thesis.pdf")
        compose.onNodeWithText("Printed").assertExists()
        compose.onNodeWithText("The printer ran out of paper").assertExists()
        compose.onNodeWithText("1 needs your attention").assertExists()
    }
}
