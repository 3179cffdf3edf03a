package app.printing

suspend fun PrinterStore.removePrinterCoroutine(id: String) {
    // An id with no stored remote id returns without any network call.
    val remoteId = printerNames[id] ?: return
    caller.callWithRetry("remove printer") { api.revokeDevice(remoteId) }
    printerNames.remove(id)
    persistPrinters()
}
