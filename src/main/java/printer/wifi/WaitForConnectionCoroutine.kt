package printer.wifi

import kotlinx.coroutines.delay

/**
 * Polls every 400 ms until [PrinterWifiJoiner.hasInternet] reports true.
 */
suspend fun waitForConnection(connector: PrinterWifiJoiner): Boolean {
    // There is no limit here: it returns only true and keeps polling until cancelled.
    while (!connector.hasInternet()) {
        delay(400)
    }
    return true
}
