package app.orders

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.print2.BackendUser
import app.print2.str
import app.print2.texts
import app.print2.waitForMessage
import com.zaltevik.print.AppTest
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A finished order, printed on another install and restored from the backend's history, is rated from its
 * detail: no stars sends nothing; four stars and a comment reach the backend and show in My Ratings.
 */
class RatingsTest : AppTest() {
    @Test
    fun ratedOrderReachesTheBackendAndMyRatings() {
        val me = BackendUser(backend, "demo@example.com")
        // The other install made the order under its job id and reported the finished job under the same id.
        val order = me.finishedPrint("thesis.pdf", 2, clientJobId = "c0ffee12-job")
        me.call("PUT", "api/app/jobs/c0ffee12-job", """{"id":"c0ffee12-job","documentName":"thesis.pdf","printerName":"Library Laser",
            "status":"COMPLETED","totalPages":2,"pagesCompleted":2,"costPaise":400,"createdAt":"2026-12-01T10:00:00Z"}""")
        signIn("demo@example.com")
        waitForText("My Orders")
        compose.onNodeWithText("My Orders").performScrollTo().performClick()
        waitForText("1 Print Orders")
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("thesis.pdf"))
        compose.onNodeWithText("thesis.pdf").performClick()
        waitForText("#KP-C0FFEE12")
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Rate this order"))
        compose.onNodeWithText("Rate this order").performClick()

        // Without stars the rating can't be sent.
        waitForText("Tap a star to rate")
        compose.onNodeWithText("Submit").assertIsNotEnabled().performClick()
        assertEquals(0, myRatings(me).size)

        compose.onNodeWithContentDescription("4 stars").performClick()
        compose.onNodeWithText("Add a comment (optional)").performTextInput("Crisp and on time")
        compose.waitForMessage("Thanks for rating your order!") { compose.onNodeWithText("Submit").performClick() }
        val rating = myRatings(me).single().jsonObject
        assertEquals("4", rating["stars"].str())
        assertEquals("Crisp and on time", rating["comment"].str())
        assertEquals(order["orderCode"].str(), rating["order"]!!.jsonObject["orderCode"].str())

        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("My Ratings")
        compose.onNodeWithText("My Ratings").performClick()
        runCatching { waitForText("\"Crisp and on time\"") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
    }

    private fun myRatings(me: BackendUser) = me.call("GET", "api/ratings/mine")["ratings"]!!.jsonArray
}
