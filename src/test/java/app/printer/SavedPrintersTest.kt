package app.printer

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import app.print2.BackendUser
import app.printing.expectText
import com.zaltevik.print.AppTest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Test

/**
 * A printer printed at is kept among the saved printers (home, All Actions, Saved printers); Print connects it
 * and Disconnect lets it go; a rename and a removal reach the backend.
 */
class SavedPrintersTest : AppTest() {
    @Test
    fun renameAndRemoveReachTheBackend() {
        val user = BackendUser(backend, "demo@example.com")
        user.finishedPrint("notes.pdf", 1)
        fun saved() = user.call("GET", "api/app/printers")["list"] as JsonArray
        signIn("demo@example.com")

        compose.onNodeWithText("All Actions").performScrollTo().performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Saved printers"))
        compose.onNodeWithText("Saved printers").performClick()
        expectText("Library Laser")
        // Only the connected printer offers Disconnect.
        compose.onAllNodesWithText("Disconnect").assertCountEquals(0)
        compose.onNodeWithText("Print").performClick()
        expectText("Disconnect")
        compose.onNodeWithText("Disconnect").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Disconnect").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Library Laser").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Desk printer")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(15_000) { saved().single().jsonObject["nickname"]?.toString() == "\"Desk printer\"" }
        expectText("Desk printer")

        compose.onNodeWithText("Remove").performClick()
        compose.waitUntil(15_000) { saved().isEmpty() }
        expectText("No printers saved yet")
    }
}
