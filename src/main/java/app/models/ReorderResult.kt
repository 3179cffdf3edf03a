package app.models

/** Result of placing a new order from a past one. */
data class ReorderResult(val orderCode: String, val pointsDeducted: Int, val costPaise: Int, val balance: Balance, val documentName: String)
