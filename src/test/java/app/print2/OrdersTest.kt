package app.print2

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.zaltevik.print.AppTest
import org.junit.Test

/** J26: a print finished on another install comes back from the backend's history into Orders and its detail. */
class OrdersTest : AppTest() {
    @Test
    fun finishedPrintShowsInOrdersAndItsDetail() {
        val me = BackendUser(backend, "demo@example.com")
        me.call("PUT", "api/app/jobs/job-77aa11", """{"id":"job-77aa11","documentName":"lecture-notes.pdf","printerName":"Library Laser",
            "status":"COMPLETED","copies":1,"totalPages":3,"pagesCompleted":3,"costPaise":600,"createdAt":"2026-12-01T10:00:00Z","updatedAt":"2026-12-01T10:05:00Z"}""")
        signIn("demo@example.com")
        waitForText("My Orders")
        compose.onNodeWithText("My Orders").performScrollTo().performClick()
        waitForText("1 Print Orders")
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("lecture-notes.pdf"))
        runCatching { waitForText("lecture-notes.pdf") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("lecture-notes.pdf").performClick()
        runCatching { waitForText("#KP-JOB-77AA") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        waitForText("Library Laser")
    }
}
