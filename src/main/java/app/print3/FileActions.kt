/*
 * Click action for one stored document, chosen by kind: 0 toggles its selection, 1 removes its
 * job, and any other value deletes it. The last two launch in the view model's scope, so invoke
 * returns before they finish.
 */
package app.print3

import androidx.lifecycle.viewModelScope
import app.models.StoredDocument
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FileActions(
    private val viewModel: DocumentEditorViewModel,
    private val item: StoredDocument,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.selectedIds.update { selected ->
                if (item.id in selected) {
                    selected - item.id
                } else {
                    selected + item.id
                }
            }

            1 -> viewModel.viewModelScope.launch { viewModel.removeJob(item.id) }

            else -> viewModel.viewModelScope.launch { viewModel.deleteFiles(setOf(item.id)) }
        }
    }
}
