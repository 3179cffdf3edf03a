/*
 * Holds a print order screen's state in orderStateFlow, which the UI reads through
 * orderStateReadOnly. Order id, cost and document settings come from SavedStateHandle. init
 * launches refreshOrder to load the balance and collectPrinter to track the printer connection.
 */
package app.print.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.printing.PrinterRepository
import payment.PaymentRepositoryImpl
import payment.PaymentUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrintOrderViewModel(internal val repository: PaymentRepositoryImpl, internal val printerRepository: PrinterRepository, savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * A missing orderId becomes an empty string, and a missing costPoints becomes 0.
     */
    internal val orderId: String = savedStateHandle["orderId"] ?: ""
    internal val costPoints: Int = savedStateHandle["costPoints"] ?: 0

    /**
     * These placeholders hold until init fills them; the order starts as DRAFT so refreshOrder can
     * promote it.
     */
    internal val orderStateFlow = MutableStateFlow(PaymentUiState(true, "", 0, 1, false, "A4", CostBreakdown(0, 0, 0, 0, 0), OrderState.DRAFT, false, null, false))

    val orderStateReadOnly: StateFlow<PaymentUiState> = orderStateFlow.asStateFlow()

    init {
        // This update runs inline in init, before either job below starts.
        orderStateFlow.update {
            it.copy(
                documentName = savedStateHandle["documentName"] ?: "Document",
                naturalPages = savedStateHandle["pages"] ?: 0,
                copies = savedStateHandle["copies"] ?: 1,
                colour = savedStateHandle["colour"] ?: false,
                paperSize = savedStateHandle["paperSize"] ?: "A4",
            )
        }
        viewModelScope.launch { refreshOrder() }
        viewModelScope.launch { collectPrinter() }
    }
}
