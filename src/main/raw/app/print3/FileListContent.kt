/*
 * Renders one part of the file list header from the editor UI state. It reads state.value during
 * composition, so state changes recompose it. The default kind 1 wraps kind 0: it builds a nested
 * instance with kind 0 so the search field appears, with animation, only while searching is on and
 * multi-select is off. Edits to the query and the filter go straight to the view model's setters.
 * The storage row gets the document count, the total size and a callback that opens storage
 * management.
 */
package app.print3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui2.ReferralScreens

/**
 * Header content of the file list; [kind] picks the search field (0), its animated
 * wrapper (1), the filter chips (2) or the storage usage row (any other value).
 */
internal class FileListContent(
    private val state: State<DocumentEditorUiState>,
    private val viewModel: DocumentEditorViewModel,
    private val kind: Int = 1,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> OutlinedTextField(
                value = state.value.query,
                onValueChange = viewModel::setQuery,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Search files") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(14),
            )
            1 -> AnimatedVisibility(visible = state.value.searching && !state.value.isMultiSelectMode) {
                // A new instance is built on each composition and shares the same state and view
                // model.
                FileListContent(state, viewModel, 0)()
            }
            2 -> ReferralScreens.FilterChipRow(state.value.filter, viewModel::setFilter)
            else -> ReferralScreens.showUploadProgress(state.value.allDocuments.size, state.value.totalSize(), viewModel::openManageStorage)
        }
    }
}
