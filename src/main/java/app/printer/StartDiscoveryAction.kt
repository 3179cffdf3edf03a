package app.printer

class StartDiscoveryAction (private val viewModel: PrinterViewModel, private val forceRefresh: Boolean){

    /**
     * Result supplies printers, networks, blocker and fresh to discovery.
     */
    suspend operator fun invoke() = viewModel.scanner.scan(forceRefresh)

}
