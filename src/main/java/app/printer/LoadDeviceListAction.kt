package app.printer

class LoadDeviceListAction(private val viewModel: PrinterViewModel){

    /**
     * Result is used as a list of printers by discovery.
     */
    suspend operator fun invoke() = viewModel.networkDiscovery.discoverPrinters()

}
