package account.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.zaltevik.print.AppTest
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.gms.GoogleSignInStandIn

/** J5: sign out, a session the server no longer accepts, and deleting the account all end on login. */
class SessionTest : AppTest() {
    /** Calls the backend stand-in as another device of the same user would; returns the status and body. */
    private fun call(method: String, path: String, token: String? = null, body: String? = null): Pair<Int, String> {
        val c = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { String(it.readBytes()) } ?: ""
        return c.responseCode to text
    }

    /** A session of [email]'s account opened on another device. */
    private fun otherDevice(email: String): String =
        Regex("\"token\":\"([^\"]+)\"").find(
            call("POST", "api/auth/google", body = """{"credential":"stub-google:$email","userInfo":{"email":"$email"}}""").second,
        )!!.groupValues[1]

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
        assertEquals(204, call("DELETE", "api/auth/me", otherDevice("sam@example.com")).first)
        scenario.close()
        launch()
        waitForText("Continue with Google")

        // Delete account from the privacy screen: the backend no longer knows the account.
        signInAgain("ria@example.com")
        val other = otherDevice("ria@example.com")
        openProfileRow("Privacy")
        compose.onNodeWithText("Delete account").performScrollTo().performClick()
        compose.onNodeWithText("Delete for ever").performClick()
        waitForText("Continue with Google")
        assertEquals(401, call("GET", "api/auth/me", other).first)
    }
}
