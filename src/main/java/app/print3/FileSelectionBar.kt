/*
 * Shows a bottom action bar for deleting several saved files at once. FileSelectionBar decides
 * from the SavedFilesUiState state whether to draw anything, and FileSelectionBarContent fills the
 * framed surface with the selection count, a size line and a delete button. Both read
 * uiState.value during composition, so a change to the selection recomposes them, and a tap on the
 * button goes straight to the view model's deleteSelected.
 */
package app.print3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp


/**
 * When either condition fails this emits nothing at all, so leaving selection mode or clearing the
 * last selected id removes the bar.
 */
@Composable
fun FileSelectionBar(
	uiState: State<SavedFilesUiState>,
	viewModel: DocumentEditorViewModel
) {
	// Only shown while in selection mode with at least one file selected
	if (uiState.value.isMultiSelectMode && uiState.value.selectedIds.isNotEmpty()) {
		Surface(
			color = MaterialTheme.colorScheme.surface,
			shadowElevation = 8.dp,
			border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
		) {
			FileSelectionBarContent(uiState, viewModel)
		}
	}
}

@Composable
fun FileSelectionBarContent(
	uiState: State<SavedFilesUiState>,
	viewModel: DocumentEditorViewModel
) {
	// SpaceBetween on a full-width row pushes the text column to the left edge and the button to
	// the right edge.
	Row(
		modifier = Modifier.fillMaxWidth().padding(16.dp),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		Column {
			// The plural is fixed, e.g. three selected ids give "3 file(s) selected".
			Text(
				text = "${uiState.value.selectedIds.size} file(s) selected",
				fontWeight = FontWeight.SemiBold,
				style = MaterialTheme.typography.titleSmall
			)
			// Prefixes the text formatByteSize returns for selectedSize() with "Free up ".
			Text(
				text = "Free up " + formatByteSize(uiState.value.selectedSize()),
				color = MaterialTheme.colorScheme.onSurfaceVariant,
				style = MaterialTheme.typography.bodySmall
			)
		}
		// deleteSelected is passed by reference, so a tap calls it with no arguments; the
		// container takes the theme's error color instead of the default button color.
		Button(
			onClick = viewModel::deleteSelected,
			shape = RoundedCornerShape(12.dp),
			colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
			content = { Text("Delete") }
		)
	}
}
