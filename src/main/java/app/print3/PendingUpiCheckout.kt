package app.print3

/** A UPI top-up started for a print, waiting for the checkout to finish before the print resumes. */
data class PendingUpiCheckout(
    val jobId: String,
    val razorpayOrderId: String,
    val keyId: String,
    val amountPaise: Int,
    val documentName: String,
)
