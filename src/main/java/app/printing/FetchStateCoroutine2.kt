/*
 * Suspending wrapper that asks the printer API to cancel the print job for a key.
 */
package app.printing

suspend fun fetchStateCoroutine2(store: PrinterRepository, key: String) = store.api.cancelPrintJob(key)
