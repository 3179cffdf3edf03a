package app.print.order

import kotlinx.coroutines.flow.update

internal suspend fun PrintOrderViewModel.collectPrinter() {
    // A null printer sets printerConnected to false.
    printerRepository.connectedPrinter.collect { orderStateFlow.update { p -> p.copy(printerConnected = it != null) } }
}
