/*
 * Runs an mDNS browse on the view model's network discovery.
 */
package app.printer

import app.discovery.mdnsBrowseCoroutine

class LoadDeviceListAction(private val viewModel: PrinterViewModel){

    suspend operator fun invoke() = mdnsBrowseCoroutine(viewModel.networkDiscovery)

}
