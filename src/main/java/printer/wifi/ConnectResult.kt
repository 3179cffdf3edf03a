package printer.wifi

/** The outcome of [PrinterWifiJoiner.joinPrinterNetwork]: [Connected] or [Failed]. */
sealed interface ConnectResult
