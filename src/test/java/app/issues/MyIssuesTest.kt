/*
 * Reads the demo account's issue status through BackendCalls, as a separate session, while the UI
 * makes the changes. The UI dismisses the "Got it" prompt, opens Help and My Issues, then the
 * ticket's details. After each action, waitUntil polls status() until the backend shows the new
 * value, and then the test waits for the matching label on screen.
 */
package app.issues

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.zaltevik.print.AppTest
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test

/**
 * The demo account's resolved issue shows in My Issues; its detail opens; "No, Reopen" reopens it and
 * "Close issue" withdraws it, each change landing on the backend.
 */
class MyIssuesTest : AppTest() {
    @Test
    fun reopenAndWithdrawAnIssue() {
        val api = BackendCalls(backend, "demo@example.com")
        // single() throws unless the account holds exactly one issue, so any extra issue on the
        // demo account fails every status check.
        fun status() = api.get("api/issues")["issues"]!!.jsonArray.single().jsonObject["status"]!!.jsonPrimitive.content

        signIn("demo@example.com")
        // The prompt is dismissed before the Help tab is tapped.
        waitForText("Got it")
        compose.onNodeWithText("Got it").performClick()
        compose.onNodeWithText("Help").performClick()
        waitForText("My Issues")
        compose.onNodeWithText("My Issues").performClick()
        waitForText("TKT-01001")
        compose.onNodeWithText("TKT-01001").performClick()
        waitForText("Issue Details")
        // The answer buttons sit further down the detail list and are scrolled into view first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Is your issue solved?"))

        compose.onNodeWithText("No, Reopen").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Reopen Issue"))
        compose.onNode(hasSetTextAction()).performTextInput("The printer is off again")
        compose.onNodeWithText("Reopen Issue").performClick()
        // Polls the backend over HTTP until the status reads OPEN, and fails after 10 seconds.
        compose.waitUntil(10_000) { status() == "OPEN" }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("TKT-01001"))
        waitForText("Open")

        // The close control has neither text nor a content description, so it is found as the
        // first clickable node that lacks both. An earlier unlabelled clickable node in the tree
        // would be clicked instead.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("unlabelled") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }).onFirst().performClick()
        waitForText("Close issue")
        compose.onNodeWithText("Close issue").performClick()
        // Closing the issue should move it to WITHDRAWN on the backend before the Withdrawn label
        // is awaited.
        compose.waitUntil(10_000) { status() == "WITHDRAWN" }
        waitForText("Withdrawn")
    }
}
