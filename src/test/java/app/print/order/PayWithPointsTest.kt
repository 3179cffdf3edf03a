package app.print.order

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.FastSafeIterableMap
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.print2.BackendUser
import app.print2.str
import app.print2.texts
import com.zaltevik.print.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Paying a printer order with points spends them at the backend and leads on to the printer's QR; an order
 * dearer than the balance offers buying more points. No screen of the app opens the payment route (nor did
 * any in the first commit), so the test opens it on MainActivity's nav controller.
 */
class PayWithPointsTest : AppTest() {
    /**
     * Opens the payment route on MainActivity's own nav controller, found among the observers of the activity's
     * lifecycle (the route has no link and no screen navigates to it).
     */
    private fun openPayment(orderId: String, cost: Int, doc: String, pages: Int) {
        scenario.onActivity { a ->
            val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(a.lifecycle)
            var nav: NavController? = null
            (observers as FastSafeIterableMap<*, *>).forEachWithAdditions { nav = nav ?: find(it.key, 3) }
            nav!!.navigate("payment/$orderId/$cost/$doc/$pages/1/false/A4")
        }
    }

    private fun find(o: Any?, depth: Int): NavController? {
        if (o is NavController) return o
        if (o == null || depth == 0 || o.javaClass.isPrimitive || o is String || o is android.app.Activity) return null
        return generateSequence<Class<*>>(o.javaClass) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
            .firstNotNullOfOrNull { f -> runCatching { f.isAccessible = true; find(f.get(o), depth - 1) }.getOrNull() }
    }

    @Test
    fun payingSpendsPointsAndTooFewPointsOffersTopUp() {
        signIn("demo@example.com") // 500 points
        val me = BackendUser(backend, "demo@example.com")
        openPayment("ord-1", 40, "notes.pdf", 4)
        runCatching { waitForText("Pay 40 points") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("Pay 40 points").performClick()
        runCatching { waitForText("Scan printer QR") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        assertEquals("4600", me.call("GET", "api/points")["balancePaise"].str())
        // The paid order waits for the printer's QR: the scan screen opens with the camera allowed (no camera
        // is there to bind), and Cancel returns.
        compose.onNodeWithText("Scan printer QR").performClick()
        runCatching { waitForText("Point the camera at the QR code on the printer.") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("Cancel").performClick()
        waitForText("Scan printer QR")

        openPayment("ord-2", 900, "poster.pdf", 90)
        runCatching { waitForText("Buy more points") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("460 points").assertExists()
        assertEquals("4600", me.call("GET", "api/points")["balancePaise"].str())
    }
}
