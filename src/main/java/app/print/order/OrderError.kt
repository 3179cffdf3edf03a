package app.print.order

/** Why the payment screen shows an error. */
sealed class OrderError {
    abstract fun message(): String
}

/** The balance could not be loaded. */
class BalanceError(private val text: String) : OrderError() {
    override fun message() = text
}

/** Spending the points failed. */
class PaymentError(private val text: String) : OrderError() {
    override fun message() = text
}

/** The balance falls [missing] points short of the order's cost. */
class InsufficientPoints(val missing: Int) : OrderError() {
    override fun message() = "You need $missing more points to pay for this order."
}
