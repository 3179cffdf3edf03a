package app.print.order

/** The order's cost in points ([total]) and the points the user holds to pay it ([paid]). */
data class CostBreakdown(
    val pages: Int,
    val colourCharge: Int,
    val discount: Int,
    val total: Int,
    val paid: Int,
)
