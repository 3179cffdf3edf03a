/*
 * Keeps the first three printers in recentDocuments on success; any other result leaves it
 * untouched, and a thrown exception propagates.
 */
package app.print.ui3

import app.error.ApiSuccess

suspend fun PrintViewModel.loadList() {
    when (val result = printerRepository.getPrinters()) {
        is ApiSuccess -> recentDocuments.value = result.value.take(3)
        else -> {
        }
    }
}
