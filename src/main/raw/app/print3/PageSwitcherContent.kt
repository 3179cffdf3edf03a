/*
 * Adds one list row per name, with that name's 1-based place in the selection order and callbacks
 * to toggle it or choose a page source.
 */
package app.print3

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.DocumentAction
import app.components.OrderedSelectionItem

private fun LazyListScope.PageSwitcherContent(
    names: List<String>,
    viewModel: DocumentSelectionViewModel2,
    context: Context,
    pickLauncher: ManagedActivityResultLauncher<String, Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    selection: MutableState<SelectionOrder>,
    cameraUri: MutableState<Uri?>,
    pendingIndex: MutableState<Int?>,
) {
    items(names) { name ->
        val index = selection.value.items.indexOf(name)
        val onToggle = remember(viewModel, name) { DocumentAction(6, viewModel, name) }
        // Keyed on index, so the action is rebuilt when the name's position changes. cameraUri and
        // pendingIndex are passed as state holders and are not keys.
        val onPickSource = remember(context, pickLauncher, cameraLauncher, index) {
            PageSourceAction(context, pickLauncher, cameraUri, cameraLauncher, pendingIndex, index)
        }
        OrderedSelectionItem(name, index + 1, onToggle, onPickSource)
    }
}
