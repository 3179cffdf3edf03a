package app.payment.ui

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.print2.BackendUser
import app.print2.str
import app.print2.texts
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.zaltevik.print.AppTest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.RAZORPAY_SECRET

/** Buying points through checkout; an unpaid checkout credits nothing, a paid one credits the points. */
class BuyPointsTest : AppTest() {
    private val unpaid = Checkout.answer

    @After
    fun restoreCheckout() { Checkout.answer = unpaid }

    @Test
    fun unpaidCheckoutLeavesBalanceAndPaidCheckoutCreditsPoints() {
        val email = "payer@example.com"
        signIn(email)
        waitForText("Wallet")
        compose.onNodeWithText("Wallet").performClick()
        waitForText("Add Money to Wallet")
        compose.onNodeWithText("₹10").performClick()

        // The pack opens checkout on a top-up order; the billing stand-in answers unpaid: nothing is credited.
        var opened: String? = null
        // The test records the order id the app passed in, then lets the unpaid answer run as
        // before.
        Checkout.answer = { listener, key, options -> opened = options.getString("order_id"); unpaid(listener, key, options) }
        compose.onNodeWithText("Pay ₹10").performScrollTo().performClick()
        compose.waitForIdle()
        // After the unpaid answer, the screen is back on its pay button.
        waitForText("Pay ₹10")
        // Checkout must have been opened on a backend order whose id starts with "order_".
        assertTrue(opened.orEmpty().startsWith("order_"))
        val me = BackendUser(backend, email)
        // An unpaid checkout leaves the new account's balance at 0 paise.
        assertEquals(0, me.call("GET", "api/points")["balancePaise"].str().toInt())

        // A paid checkout, signed the way the payment provider signs it: the top-up is verified and credited.
        Checkout.answer = { listener, _, options ->
            val order = options.getString("order_id")
            val payment = "pay_test1"
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(RAZORPAY_SECRET.toByteArray(), "HmacSHA256")) }
            val signature = mac.doFinal("$order|$payment".toByteArray()).joinToString("") { "%02x".format(it) }
            listener.onPaymentSuccess(payment, PaymentData(payment, order, signature))
        }
        // The same button is pressed again, now answered by the signing success above.
        compose.onNodeWithText("Pay ₹10").performScrollTo().performClick()
        runCatching { waitForText("Payment successful") }.onFailure { throw AssertionError("screen: ${compose.texts()}", it) }
        compose.onNodeWithText("₹10 Added to Wallet").assertExists()
        // The notification tells the amount paid.
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        // The notification text must show the amount with two decimals, as ₹10.00.
        assertTrue(posted.any { "₹10.00" in it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
        // 1000 paise is the ₹10 that was paid.
        assertEquals(1000, me.call("GET", "api/points")["balancePaise"].str().toInt())
    }
}
