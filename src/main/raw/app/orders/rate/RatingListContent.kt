/*
 * Turns a MenuState into the body of the screen for the padding it is handed: a loading view, an
 * empty view or a list. In the list, a header built by ItemContent comes first, followed by one
 * row per item. The header reads uiState and showFilters when it composes, and writes back only
 * through showFilters and viewModel.onFilter.
 */
package app.orders.rate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Toggling flips the panel flag. Picking a range calls onFilter and leaves the panel as it is,
 * while clearing calls onFilter and then closes the panel.
 */
private fun ItemContent(
    viewModel: StateUpdater,
    uiState: State<MenuState>,
    showFilters: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    ReviewActionsBar(
        state = uiState.value,
        showFilters = showFilters.value,
        onToggleFilter = { showFilters.value = !showFilters.value },
        onDateRangeSelected = viewModel::onFilter,
        onClearCustomRange = {
            viewModel.onFilter(it)
            showFilters.value = false
        },
    )
}

fun PaddingContent(
    uiState: State<MenuState>,
    viewModel: StateUpdater,
    showFilters: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { padding ->
    when {
        // Checked first, so while loading is set the list is hidden even if items is not empty.
        uiState.value.loading -> {
            ActionButton(
                modifier = Modifier.padding(padding)
            )
        }

        uiState.value.items.isEmpty() -> {
            EmptyReviewsView(modifier = Modifier
                .fillMaxSize()
                .padding(padding))
        }

        else -> {
            // The 48dp bottom padding leaves room under the last row.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 48.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                item(content = ItemContent(viewModel, uiState, showFilters))
                val items = uiState.value.items
                // ItemAt with variant 0 casts each element to Sink, so items must hold Sink
                // values. Indices run from 0 until items.size.
                items(items.size, itemContent = ItemAt(0, items))
            }
        }
    }
}
