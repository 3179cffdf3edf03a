/*
 * Holds everything the pay-with-points screen draws for one order: print settings, cost breakdown,
 * order and printer state, any error, and whether a payment is running.
 */
package payment

import app.print.order.CostBreakdown
import app.print.order.OrderError
import app.print.order.OrderState

/** State of the pay-with-points screen for one printer order. */
data class PaymentUiState(
    val loading: Boolean,
    val documentName: String,
    val naturalPages: Int,
    val copies: Int,
    val colour: Boolean,
    val paperSize: String,
    val breakdown: CostBreakdown,
    val orderState: OrderState,
    val printerConnected: Boolean,
    val error: OrderError?,
    val isPaying: Boolean,
) {
    /**
     * Any other OrderState value makes this false, whatever the other fields hold.
     */
    fun isPaidOrAwaitingQr(): Boolean = orderState == OrderState.PAID || orderState == OrderState.WAITING_FOR_QR
}
