/*
 * Renders a scrollable storage-management sheet: a header with a close button, a usage summary
 * card, one card each for PDF and image files, and three clean-up actions. Every count and size
 * shown is read from the SavedFilesUiState passed in. The close and clean-up buttons only invoke
 * the caller's callbacks, so the sheet never deletes anything itself. The caller decides what
 * happens after each action and supplies fresh state on the next recomposition.
 */
package app.print3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The accent colours style the summary card and the select action, and usedFraction is forwarded
 * unchanged to StorageUsageSummary.
 */
@Composable
internal fun ColumnScope.StorageSheet(
    accent: Color,
    onClose: () -> Unit,
    usedFraction: Float,
    storage: SavedFilesUiState,
    secondaryAccent: Color,
    onClearExpired: () -> Unit,
    selectAccent: Color,
    onSelectFiles: () -> Unit,
    onDeleteAll: () -> Unit
) {
    // Scroll is applied before padding, so the horizontal and bottom padding move with the
    // content, and the 28dp bottom gap stays below the last action row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight lets the title block take all the width the close button leaves, which keeps
            // the button pinned to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Manage storage",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Files kept on this phone for printing",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        // The summary card uses the accent colour at 6% opacity for its fill and 25% for its
        // border, so it reads as a light tint of the same hue.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            color = accent.copy(alpha = 0.06f),
            border = BorderStroke(1.dp, accent.copy(alpha = 0.25f))
        ) {
            StorageUsageSummary(usedFraction, accent, storage, secondaryAccent)
        }

        Text(
            text = "By type",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val docs = storage.documents
            // Each filter is applied to the full document list separately, so a file matching
            // neither filter appears in no card.
            val pdfDocs = docs.filter { DocumentFilter.PDF.matches(it) }
            val imageDocs = docs.filter { DocumentFilter.IMAGES.matches(it) }
            // Each summary carries the filter, the matching file count and the summed byte size.
            // For example, two PDFs of 100 and 300 bytes give a count of 2 and 400 bytes.
            listOf(
                TypeSummary(DocumentFilter.PDF, pdfDocs.size, pdfDocs.sumOf { it.sizeBytes }),
                TypeSummary(
                    DocumentFilter.IMAGES,
                    imageDocs.size,
                    imageDocs.sumOf { it.sizeBytes })
            ).forEach { summary ->
                val (label, icon, color) = when (summary.filter) {
                    // The matched filter picks the label, icon and tint used by the card below.
                    DocumentFilter.PDF -> Triple("PDF", Icons.Filled.PictureAsPdf, Color(0xFFDC2626))
                    DocumentFilter.IMAGES -> Triple("Images", Icons.Filled.Image, Color(0xFF0D9488))
                    else -> Triple("Other", Icons.AutoMirrored.Filled.InsertDriveFile, Color(0xFF64748B))
                }
                // Equal weights split the row evenly between the type cards.
                Surface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(16.dp),
                    color = color.copy(alpha = 0.06f),
                    border = BorderStroke(1.dp, color.copy(alpha = 0.2f))
                ) {
                    TypeSummaryCardContent(color, icon, label, summary)
                }
            }
        }

        Text(
            text = "Clean up",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // With no expired files, the title drops the count, the subtitle says nothing has
            // expired and the row is disabled. With three expired files, the title reads "Remove 3
            // expired files" and the subtitle shows their combined size.
            detailRow(
                Icons.Filled.CleaningServices,
                Color(0xFFD97706),
                title = if (storage.expiredDocuments().isNotEmpty()) "Remove ${storage.expiredDocuments().size} expired files" else "Remove expired files",
                subtitle = if (storage.expiredDocuments().isNotEmpty()) "Frees ${formatByteSize(storage.expiredDocuments().sumOf { it.sizeBytes })}" else "Nothing has expired",
                enabled = storage.expiredDocuments().isNotEmpty(),
                onClick = onClearExpired
            )
            // This row and the delete-all row are enabled only while at least one saved document
            // exists.
            detailRow(
                Icons.Filled.CheckBox,
                selectAccent,
                title = "Select files to delete",
                subtitle = "Choose exactly which files go",
                enabled = storage.documents.isNotEmpty(),
                onClick = onSelectFiles
            )
            detailRow(
                Icons.Filled.DeleteSweep,
                Color(0xFFDC2626),
                title = "Delete all saved files",
                subtitle = "Frees ${formatByteSize(storage.totalSize())} · asks first",
                enabled = storage.documents.isNotEmpty(),
                onClick = onDeleteAll
            )
        }
    }
}
