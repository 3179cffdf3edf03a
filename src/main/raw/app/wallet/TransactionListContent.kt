/*
 * Builds the wallet list as five fixed items: top-up section, balance card, filters, a list block
 * and the monthly summary. These are followed by either one empty-state item or one keyed item per
 * day group. The constructor captures state holders and precomputed lists, so invoke only
 * registers items. The LazyListScope then composes each item's lambda as that item comes into
 * view.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.common.EmptyListContent
import app.ui.TopUpSectionContent
import app.ui.WalletListContent
import kotlinx.coroutines.CoroutineScope

internal class TransactionListContent(
    private val accentColor: Color,
    private val uiState: State<PointsUiState>,
    private val selectedType: State<*>,
    private val selectedRange: State<*>,
    private val typeMenuExpanded: State<*>,
    private val rangeMenuExpanded: State<*>,
    private val summaryExpanded: State<*>,
    private val expandedEntry: State<*>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val dayGroups: List<TransactionDayGroup>,
    private val transactions: List<*>,
    private val summaryTotals: Map<*, *>,
    private val viewModel: WalletViewModel,
    private val onPackSelected: (Int?) -> Unit,
    private val filtersActive: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            TopUpSectionContent(onPackSelected, viewModel, uiState, 2)(this)
        }
        scope.item {
            // Variant 0 makes CopyCodeContent cast uiState to PointsUiState and show the balance
            // card.
            CopyCodeContent(accentColor, uiState, 0)(this)
        }
        scope.item {
            TransactionFiltersContent(
                coroutineScope,
                listState,
                onPackSelected,
                uiState,
                selectedType,
                selectedRange,
                typeMenuExpanded,
                rangeMenuExpanded
            )(this)
        }
        scope.item {
            WalletListContent(6, viewModel, onPackSelected)(this)
        }
        scope.item {
            MonthlySummaryContent(
                transactions,
                summaryTotals,
                filtersActive,
                rangeMenuExpanded,
                selectedType,
                selectedRange,
                typeMenuExpanded,
                summaryExpanded
            )(this)
        }
        // If there are no day groups, a single empty-state item replaces the whole grouped
        // section.
        if (dayGroups.isEmpty()) {
            scope.item {
                EmptyListContent(filtersActive, uiState, 2)(this)
            }
        } else {
            for (group in dayGroups) {
                // For a day value d whose first transaction has id 42, the key is "day-d-42".
                // first() throws NoSuchElementException if a group has no transactions, so every
                // group must hold at least one.
                val key = "day-" + group.day + "-" + group.transactions.first().id
                // Keys must be unique within the list, because Compose lazy lists reject a
                // duplicate key. Keyed items keep their state when groups shift position, whereas
                // the five unkeyed items above are identified by their position.
                scope.item(key = key) {
                    WalletListContent(7, group, expandedEntry)(this)
                }
            }
        }
    }
}
