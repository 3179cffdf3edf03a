/*
 * Immutable snapshot of the wallet screen; every field has a default, so a new instance shows
 * loading with a zero balance.
 */
package app.wallet

import app.models.PointsEntry

import app.models.Balance
import app.models.TopUpPack

data class PointsUiState(
    val loading: Boolean = true,
    val balance: Balance = Balance(0, 0),
    val history: List<PointsEntry> = emptyList(),
    val error: String? = null,
    val selectedPack: TopUpPack? = null,
    val startingTopUp: Boolean = false,
    val checkoutUrl: String? = null
)
