/* Stand-in for Razorpay's checkout SDK (see Checkout.kt): the data handed to a payment result. */
package com.razorpay

class PaymentData(
    private val paymentId: String? = null,
    private val orderId: String? = null,
    private val signature: String? = null,
) {
    fun getPaymentId(): String? = paymentId
    fun getOrderId(): String? = orderId
    fun getSignature(): String? = signature
}
