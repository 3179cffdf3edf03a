package payment

/** A backend top-up order waiting to be opened in Razorpay checkout. */
data class PendingCheckout(
    val razorpayOrderId: String,
    val keyId: String,
    val amountPaise: Int,
    val contact: String?,
    val email: String?,
    val description: String = "Points top-up",
)
