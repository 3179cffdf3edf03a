package app.print.order

import kotlinx.coroutines.flow.update

internal suspend fun PrintOrderViewModel.collectPrinter() {
    // A null printer leaves printerConnected as it was.
    printerRepository.connectedPrinter.collect { if (it != null) orderStateFlow.update { p -> p.copy(printerConnected = true) } }
}
