package app.print.ui3

suspend fun PrintViewModel.startTask() {
    isPrinterReady.j(null, true)
    // Failures are swallowed, so the flag is reset even when restore throws.
    runCatching { printHistoryRestorer.restore() }
    isPrinterReady.j(null, false)
}
