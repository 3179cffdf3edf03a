/*
 * Signs in as the seeded demo account and opens the wallet history. It then checks the 500-point
 * balance and scrolls the history to its opening balance entry.
 */
package app.wallet

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.print2.texts
import com.zaltevik.print.AppTest
import org.junit.Test

/** The points wallet shows the backend's balance and its transaction history. */
class PointsWalletTest : AppTest() {
    @Test
    fun walletShowsBalanceAndHistory() {
        signIn("demo@example.com") // seeded with ₹50.00 opening balance: 500 points at 10 paise a point
        waitForText("Wallet")
        compose.onNodeWithText("Wallet").performClick()
        waitForText("View wallet history")
        compose.onNodeWithText("View wallet history").performScrollTo().performClick()
        waitForText("500 points")
        // More than one node may scroll on this screen, and the first one is taken to be the
        // history.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Opening balance"))
        // On a timeout, the failure message lists the texts on screen.
        runCatching { waitForText("Opening balance") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
    }
}
