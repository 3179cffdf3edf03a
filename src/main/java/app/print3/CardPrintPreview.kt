/*
 * Builds three pieces of card-print preview content, each returned as a composable lambda that
 * captures its arguments and draws only when a caller invokes it inside a composition. The print
 * summary shows a scaled page with the front and optional back card images beside a column of
 * fixed print facts. Whether back is null decides the page-sides text. The other two are plain
 * text stacks, a title over a muted note and a one-line label over a large value, with colors read
 * from palette() and the Material theme at draw time.
 */
package app.print3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Description

// Print summary: a miniature A4 page holding the card faces, next to the print details.
internal fun printSummaryContent(front: String, back: String?): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The page is drawn taller than wide: at 104 dp width, aspectRatio 0.7070707 gives a
        // height of about 104 / 0.707 ≈ 147 dp.
        Surface(
            modifier = Modifier
                .width(104.dp)
                .aspectRatio(0.7070707f),
            shape = RoundedCornerShape(4.dp),
            color = Color.White,
            border = BorderStroke(1.dp, palette().border)
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp, vertical = 10.dp)
            ) {
                // The front hugs the top edge of the padded page, while the back is centred
                // vertically in the same Box, so the two sit at different heights.
                CardImage(front, "Front", CardSide.FRONT, Modifier.align(Alignment.TopCenter))
                CardImage(back, "Back", CardSide.BACK, Modifier.align(Alignment.Center))
            }
        }

        // weight(1f) lets the details column take whatever width is left after the 104 dp page and
        // the 14 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                "Your printout",
                color = palette().textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            InfoRow(Icons.Filled.Straighten, "Real card size", "85.6 × 54 mm")
            // Only the back argument changes this text: null gives "Front only", and any string
            // gives "Front + back".
            InfoRow(Icons.Filled.Description, "One A4 page", if (back == null) "Front only" else "Front + back")
            InfoRow(Icons.Filled.ContentCut, "Cutting guides", "Dashed lines to trim")
        }
    }
}

internal fun titledNoteContent(title: String, note: String): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            note,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

internal fun labeledValueContent(label: String, value: String): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The label uses the value's own color at 70% alpha so it reads as secondary, and it is
        // cut to one line with an ellipsis, while the value below may wrap.
        Text(
            label,
            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            value,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
