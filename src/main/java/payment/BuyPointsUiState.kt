package payment

/** State of the buy-points screen. */
data class BuyPointsUiState(
    val useDefaultPack: Boolean,
    val availablePoints: Int,
    val phase: PaymentStatus,
    val pendingCheckout: PendingCheckout?,
    val creditedPoints: Int,
    val error: String?,
    val isLoading: Boolean = false,
)
