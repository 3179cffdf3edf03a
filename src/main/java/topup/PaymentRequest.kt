package topup

/** A top-up the user asked for: [amount] in rupees. */
data class PaymentRequest(val amount: Int)
