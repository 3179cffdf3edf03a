package app.payment.result

import android.app.Activity
import com.razorpay.Checkout
import com.zaltevik.feature.payment.upi.ZaltevikPaymentCallbacks
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/** How a Razorpay checkout ended. */
sealed interface PaymentResult

data class PaymentSuccess(val paymentId: String, val orderId: String, val signature: String) : PaymentResult

data object PaymentCancelled : PaymentResult

data class PaymentError(val message: String) : PaymentResult

/**
 * Opens Razorpay checkout for a backend order and waits for the result the SDK hands to the activity
 * (MainActivity forwards it to [ZaltevikPaymentCallbacks]).
 */
suspend fun startPayment(
    activity: Activity,
    authKeyId: String,
    orderId: String,
    amountPaise: Int,
    name: String,
    description: String,
    email: String?,
): PaymentResult {
    // The callbacks replay the last result; a result already there belongs to an earlier checkout.
    val stale = ZaltevikPaymentCallbacks.results.replayCache.lastOrNull()
    val options = JSONObject()
        .put("name", name)
        .put("description", description)
        .put("order_id", orderId)
        .put("currency", "INR")
        .put("amount", amountPaise)
    if (email != null) options.put("prefill", JSONObject().put("email", email))
    val checkout = Checkout()
    checkout.setKeyID(authKeyId)
    checkout.open(activity, options)
    return when (val result = ZaltevikPaymentCallbacks.results.first { it !== stale }) {
        is ZaltevikPaymentCallbacks.Result.Success -> PaymentSuccess(
            paymentId = result.paymentId ?: result.data?.getPaymentId().orEmpty(),
            orderId = result.data?.getOrderId().orEmpty(),
            signature = result.data?.getSignature().orEmpty(),
        )
        is ZaltevikPaymentCallbacks.Result.Error ->
            if (result.code == Checkout.PAYMENT_CANCELED) PaymentCancelled
            else PaymentError(result.message ?: "Payment failed. Please try again.")
    }
}
