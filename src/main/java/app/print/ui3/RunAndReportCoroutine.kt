/*
 * Holds canPrint true while fetching points history and stores it in selectedItems on success;
 * failures are swallowed.
 */
package app.print.ui3

import app.error.ApiSuccess

suspend fun PrintViewModel.runAndReport() {
    canPrint.value = true
    when (val result = runCatching { pointsRepository.fetchPointsHistory() }.getOrNull()) {
        is ApiSuccess -> selectedItems.value = result.value
        else -> {
        }
    }
    canPrint.value = false
}
