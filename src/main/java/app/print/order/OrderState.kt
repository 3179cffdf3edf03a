package app.print.order

/** A printer order's life on the payment screen: DRAFT -> CREATED -> PAYMENT_PENDING -> PAID -> WAITING_FOR_QR. */
enum class OrderState { DRAFT, CREATED, PAYMENT_PENDING, PAID, WAITING_FOR_QR }
