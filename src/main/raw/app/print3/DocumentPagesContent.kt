/*
 * Lists every document of a shared print request under a "Documents" header whose action slot
 * shows OrderScreenContent2 for the given titleResId. Each document becomes a tinted rounded row
 * with a small thumbnail, a one-line name and its page count. An empty list leaves only the header
 * and the spacer.
 */
package app.print3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.models.SharedPrintRequest

@Composable
fun DocumentPagesContent(titleResId: Int,documentGroup: SharedPrintRequest) {
    TextWithAction(title = "Documents") {
        OrderScreenContent2(titleResId)
    }
    Spacer(modifier = Modifier.height(12.dp))
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Rows follow list order and are spaced 8dp apart by the parent column. The tint is drawn
        // in the rounded shape before the 10dp padding is applied, so the padding sits inside the
        // tinted area.
        documentGroup.documents.forEach { document ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f),
                        RoundedCornerShape(14.dp)
                    )
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                FileThumbnail(document.fileName, size = 40)
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the name column the width left beside the thumbnail, so a long
                // name ellipsizes on one line instead of widening the row.
                Column (modifier = Modifier.weight(1f)) {
                    Text(
                        text = document.fileName,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Unlike the details card, no zero check is made here: 1 gives "1 page", 0
                    // gives "0 pages", and 5 gives "5 pages".
                    val pageCountText = if (document.pageCount == 1) "1 page" else "${document.pageCount} pages"
                    Text(
                        text = pageCountText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )

                }
            }

        }
    }
}
