/*
 * Draws one of two numbered form sections from ReportIssueUiState: index 0 gives the category
 * chips and any other index gives the priority row. Each section puts a 10 dp gap under its title
 * and reports choices back through the view model.
 */
package app.issues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun IssueCategoryItem(
    index: Int,
    viewModel: ReportViewModel,
    stateHolder: MutableState<ReportIssueUiState>,
) {
    when (index) {
        0 -> {
            IssueCategoryOptionsTitle(1, "Select Issue Category", true)
            Spacer(Modifier.height(10.dp))
            // State is read through stateHolder.value, so this recomposes whenever the holder is
            // given a new state.
            val categories = stateHolder.value.config.categories
            val selected = stateHolder.value.category
            ChipsRow(categories, selected, viewModel::onCategory)
        }
        else -> {
            IssueCategoryOptionsTitle(2, "How serious is the issue?", true)
            Spacer(Modifier.height(10.dp))
            val priority = stateHolder.value.priority
            PriorityRow(priority, viewModel::onPriority)
        }
    }
}
