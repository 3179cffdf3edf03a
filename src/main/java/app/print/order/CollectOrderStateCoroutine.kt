/*
 * Mirrors the repository's points stream into the UI state as availablePoints, treating a null
 * snapshot as zero points.
 */
package app.print.order

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal suspend fun PaymentConfirmViewModel.collectOrderState() {
    orderRepository.pointsFlow
        .map { it?.points ?: 0 }
        .collect { points ->
            uiState.update { it.copy(availablePoints = points) }
        }
}
