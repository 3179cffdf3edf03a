package account.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.zaltevik.print.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.gms.GoogleSignInStandIn

/** Sign out, a session the server no longer accepts, and deleting the account all end on login. */
class SessionTest : AppTest() {
    private fun signInAgain(email: String) {
        compose.onNodeWithText("Continue with Google").performClick()
        compose.waitForIdle()
        GoogleSignInStandIn.answer(activity, email)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Continue with Google").fetchSemanticsNodes().isEmpty() }
    }

    private fun openProfileRow(row: String) {
        compose.onNodeWithText("Profile").performClick()
        waitForText("Total prints")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
    }

    @Test
    fun signOutExpiryAndDeleteEndOnLogin() {
        // Sign out: login, and a relaunch stays there.
        signIn("sam@example.com")
        openProfileRow("Log out")
        compose.onAllNodesWithText("Log out")[1].performClick()
        waitForText("Continue with Google")
        scenario.close()
        launch()
        waitForText("Continue with Google")

        // The account is deleted from another device: the server answers 401 and the app goes to login.
        signInAgain("sam@example.com")
        assertEquals(204, backend.call("DELETE", "api/auth/me", backend.otherDevice("sam@example.com")).first)
        scenario.close()
        launch()
        waitForText("Continue with Google")

        // Delete account from the privacy screen: the backend no longer knows the account.
        signInAgain("ria@example.com")
        val other = backend.otherDevice("ria@example.com")
        openProfileRow("Privacy")
        compose.onNodeWithText("Delete account").performScrollTo().performClick()
        compose.onNodeWithText("Delete for ever").performClick()
        waitForText("Continue with Google")
        assertEquals(401, backend.call("GET", "api/auth/me", other).first)
    }
}
