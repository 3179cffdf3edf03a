package app.print.ui2

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zaltevik.print.AppTest
import org.junit.Test
import stubs.gms.GoogleSignInStandIn

/**
 * Google sign-in through the sign-in stand-in and the backend stand-in; a cancelled sign-in shows no error and
 * stays on login.
 * A restart restores the session.
 */
class SignInTest : AppTest() {
    @Test
    fun signInOpensHomeAndCancelStaysOnLogin() {
        passSetup()
        compose.onNodeWithText("Continue with Google").performClick()
        compose.waitForIdle()
        GoogleSignInStandIn.answer(activity, null)
        compose.waitForIdle()
        compose.onNodeWithText("Continue with Google").assertExists()
        // A cancelled sign-in (code 12501) shows no error.
        compose.onNodeWithText("sign-in", substring = true, ignoreCase = true).assertDoesNotExist()

        compose.onNodeWithText("Continue with Google").performClick()
        compose.waitForIdle()
        GoogleSignInStandIn.answer(activity, "asha@example.com")
        // Home, with the account the backend made for the sign-in.
        waitForText("asha@example.com")
        compose.onNodeWithText("Test User").assertExists()

        // Started again, the app restores the session and opens on home, not on login.
        scenario.close()
        launch()
        waitForText("asha@example.com")
        compose.onNodeWithText("Continue with Google").assertDoesNotExist()
    }
}
