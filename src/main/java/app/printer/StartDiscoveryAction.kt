package app.printer

class StartDiscoveryAction (private val viewModel: PrinterViewModel, private val forceRefresh: Boolean){

    /**
     * Result supplies printers, networks, scanIssue and isBusy to discovery.
     */
    suspend operator fun invoke() = viewModel.scanner.scanNetworks(forceRefresh)

}
