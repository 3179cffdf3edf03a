/*
 * Keeps isPrinterReady true while printHistoryRestorer restores, and ignores any error it throws.
 */
package app.print.ui3

suspend fun PrintViewModel.startTask() {
    isPrinterReady.value = true
    runCatching { printHistoryRestorer.restore() }
    isPrinterReady.value = false
}
