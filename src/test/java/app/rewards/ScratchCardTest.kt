package app.rewards

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.print2.BackendUser
import app.print2.str
import app.print2.texts
import com.zaltevik.print.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A 15-page print earns a scratch card; revealing it in My rewards credits its points at the backend. The
 * Refer & Earn card there opens the referral screen.
 */
class ScratchCardTest : AppTest() {
    @Test
    fun revealingTheCardOfALongPrintCreditsItsPoints() {
        val me = BackendUser(backend, "demo@example.com")
        me.finishedPrint("thesis.pdf", 15) // 15 pages at ₹2 from the ₹50.00 opening balance
        signIn("demo@example.com")
        waitForText("Rewards")
        compose.onAllNodesWithText("Rewards")[0].performScrollTo().performClick()
        runCatching { waitForText("SCRATCH ME") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("Scratch Cards (1)").assertExists()
        compose.onNodeWithText("SCRATCH ME").performClick()
        waitForText("Reveal")
        compose.onNodeWithText("Reveal").performClick()
        runCatching { waitForText("Congratulations!") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        assertEquals("2100", me.call("GET", "api/points")["balancePaise"].str()) // 5000 - 3000 + the card's 10 points
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText("Refer & Earn").performScrollTo().performClick()
        waitForText("Your referral code")
    }
}
