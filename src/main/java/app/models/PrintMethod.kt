package app.models

/** How a print is paid for: from the points wallet or by UPI checkout. */
enum class PrintMethod {
    POINTS,
    UPI,
}
