/*
 * Composables for the manage-storage sheet: an overall usage block, a per-type summary card, and a
 * tappable clean-up row. TypeSummary carries one file type's count and byte total into the card,
 * while the usage block reads its totals straight from SavedFilesUiState. None of these hold
 * state; callers pass in colours, the used fraction and click handlers.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

// The pieces of the manage-storage sheet (StorageSheet.kt).

/** The saved files of one type: how many and their total size. */
data class TypeSummary(val filter: DocumentFilter, val count: Int, val bytes: Long)

/** What the saved files take on this phone, and the share of the space they could use. */
@Composable
fun StorageUsageSummary(usedFraction: Float, accent: Color, storage: SavedFilesUiState, secondaryAccent: Color) {
    /**
     * usedFraction is read as a 0..1 share and drives both the bar and the percentage text below.
     */
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("Storage", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
        // The size shown is storage.totalSize() passed through formatByteSize, and the file count
        // is the size of allDocuments.
        Text(
            "${formatByteSize(storage.totalSize())} \u00b7 ${storage.allDocuments.size} file(s)",
            color = accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        LinearProgressIndicator(
            progress = { usedFraction },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
            color = accent,
            trackColor = secondaryAccent.copy(alpha = 0.2f),
        )
        // The fraction is scaled to a percentage with no decimals in the device locale, so 0.374
        // shows "37% used".
        Text(String.format(Locale.getDefault(), "%.0f%% used", usedFraction * 100), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Compact card body for one file type: a tinted 20 dp icon, the label, then the file count and
 * formatByteSize(summary.bytes) joined by a middle dot.
 */
@Composable
fun TypeSummaryCardContent(color: Color, icon: ImageVector, label: String, summary: TypeSummary) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
        Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
        Text("${summary.count} \u00b7 ${formatByteSize(summary.bytes)}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** One clean-up action of the sheet: a tinted icon, a title and a subtitle; greyed out when [enabled] is false. */
@Composable
fun detailRow(icon: ImageVector, color: Color, title: String, subtitle: String, enabled: Boolean, onClick: () -> Unit) {
    // Disabled rows keep their layout but halve the background tint, from 0.06 to 0.03 alpha, and
    // fade the icon to 0.4 alpha. A Surface with enabled false also ignores taps, so onClick does
    // not fire.
    Surface(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = color.copy(alpha = if (enabled) 0.06f else 0.03f)) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = if (enabled) color else color.copy(alpha = 0.4f))
            Column {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
