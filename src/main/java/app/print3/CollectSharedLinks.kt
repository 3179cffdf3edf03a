/*
 * Suspends while collecting the repository's connected-printer flow, passing each value to
 * setIsConnected.
 */
package app.print3

import app.printing.PrinterRepository

suspend fun collectSharedLinks(repository: PrinterRepository, viewModel: ShareLinkViewModel) {
	repository.connectedPrinter.collect { value ->
		viewModel.setIsConnected(value)
	}
}
