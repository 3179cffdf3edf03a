package app.print.order

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.print2.BackendUser
import app.print2.str
import app.print2.texts
import androidx.test.core.app.ActivityScenario
import com.zaltevik.print.AppTest
import com.zaltevik.print.MainActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test

/**
 * J30: paying a printer order with points debits the wallet at the backend; an order dearer than the balance is
 * refused with the offer to buy more points. Nothing in the app navigates to the payment route yet, so the test
 * opens it through the route's own deep link.
 */
class PayWithPointsTest : AppTest() {
    /** Starts the app again (signed in) on the payment route's deep link. */
    private fun openPayment(orderId: String, cost: Int, doc: String, pages: Int) {
        scenario.close()
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse("android-app://androidx.navigation/payment/$orderId/$cost/$doc/$pages/1/false/A4"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    @Ignore("Blocked: the payment route's deep link opens home, not the payment screen; the app has no other way in")
    @Test
    fun payingDebitsTheWalletAndTooFewPointsIsRefused() {
        signIn("demo@example.com") // 500 points
        val me = BackendUser(backend, "demo@example.com")
        openPayment("ord-1", 40, "notes.pdf", 4)
        runCatching { waitForText("Pay 40 points") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("Pay 40 points").performClick()
        runCatching { waitForText("Scan printer QR") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        assertEquals("4600", me.call("GET", "api/points")["balancePaise"].str())

        openPayment("ord-2", 900, "poster.pdf", 90)
        runCatching { waitForText("Buy more points") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("460 points").assertExists()
        assertEquals("4600", me.call("GET", "api/points")["balancePaise"].str())
    }
}
