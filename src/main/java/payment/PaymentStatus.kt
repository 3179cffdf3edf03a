package payment

/** Where a points top-up stands: from the form, through Razorpay checkout and verification, to credited. */
enum class PaymentStatus { Idle, CreatingOrder, AwaitingPayment, Verifying, Success }
