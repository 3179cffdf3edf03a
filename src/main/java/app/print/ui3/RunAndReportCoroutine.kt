package app.print.ui3

import app.error.ApiSuccess

suspend fun PrintViewModel.runAndReport() {
    canPrint.j(null, true)
    // Failures become null, so canPrint is reset even when fetchHistory throws.
    when (val result = runCatching { pointsRepository.fetchHistory() }.getOrNull()) {
        is ApiSuccess -> selectedItems.i(result.data)
        else -> {
        }
    }
    canPrint.j(null, false)
}
