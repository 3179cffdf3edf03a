/*
 * Builds a print review form in one column: a tinted card naming the print and its printed page
 * count, five star buttons that set a rating, a label under them, sideways-scrolling chips for
 * what went well, a comment field and an optional error note. The caller owns the state: a star
 * tap writes selectedCount, a chip tap adds or removes a tag in selected, and typing writes
 * reason, so each change recomposes the form from those holders. Helper classes are built and
 * invoked in one step, as in X(...)().
 */
package app.print3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

/**
 * Constructor values are read on each composition; reason, selectedCount and selected are shared
 * holders that the form both reads and writes, and locked disables the star buttons and the
 * comment field.
 */
class ReviewComposable(
    private val locked: Boolean,
    private val reason: MutableState<String>,
    private val note: String?,
    private val title: String,
    private val subtitle: String,
    private val pageCount: Int,
    private val progress: Int,
    private val heading: String,
    private val selectedCount: MutableState<Int>,
    private val items: List<String>,
    private val selected: SnapshotStateList<String>,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)),
            ) {
                ReviewHeaderContent(title, pageCount, progress, subtitle)()
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Tapping star n sets the rating to n, so tapping 3 after 5 lowers it to 3;
                // nothing here sets it back to 0.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // One button per rating value from 1 to 5
                    (1..5).forEach { rating ->
                        IconButton(
                            onClick = { selectedCount.value = rating },
                            modifier = Modifier.size(46.dp),
                            enabled = !locked,
                        ) {
                            // Each icon reads selectedCount itself, so a new rating fills stars 1
                            // through n and outlines the rest.
                            RatingStarIcon(rating, selectedCount)()
                        }
                    }
                }
                Spacer(Modifier.height(4.dp))
                // The heading takes the highlight colour once any rating above 0 is set, and keeps
                // the muted variant colour while the count is still 0.
                Text(
                    heading,
                    color = if (selectedCount.value > 0) {
                        HighlightColor
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    "What went well?",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall,
                )
                // Chips stay on one line and scroll sideways instead of wrapping when items is
                // wider than the screen.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    for (tag in items) {
                        // checked is read at composition and captured by the click lambda; because
                        // selected is a snapshot list, adding or removing a tag recomposes the row
                        // and reads it again. Tags are matched by value, so equal strings in items
                        // share one checked state.
                        val checked = selected.contains(tag)
                        FilterChip(
                            selected = checked,
                            onClick = { if (checked) selected.remove(tag) else selected.add(tag) },
                            label = { Text(tag) },
                        )
                    }
                }
            }
            // Every keystroke goes straight into reason; the field starts two lines tall, grows to
            // four, then scrolls.
            OutlinedTextField(
                value = reason.value,
                onValueChange = { reason.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !locked,
                label = { Text(title) },
                maxLines = 4,
                minLines = 2,
                shape = RoundedCornerShape(14.dp),
            )
            // The note appears under the field in the error colour only when one is passed.
            if (note != null) {
                Text(
                    note,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Amber, for the chosen stars and the rating's label. */
private val HighlightColor = Color(0xFFF59E0B)

/** The reviewed print: its name ([subtitle]) and how many of its pages printed; [title] labels the comment field. */
private class ReviewHeaderContent(
    private val title: String,
    private val pageCount: Int,
    private val progress: Int,
    private val subtitle: String,
) {
    // Shows subtitle in bold over a line built from the counts, so progress 3 and pageCount 10
    // read "3 of 10 pages printed"; both numbers are shown as given.
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(subtitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Text(
                "$progress of $pageCount pages printed",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Star [rating] of five: filled while it is within the chosen count. */
private class RatingStarIcon(private val rating: Int, private val selectedCount: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // With selectedCount 3, stars 1 to 3 are filled and tinted and stars 4 and 5 outlined;
        // with 0 all five are outlined.
        val filled = rating <= selectedCount.value
        // The description is pluralised from the rating alone, giving "1 star" and "2 stars".
        Icon(
            if (filled) Icons.Filled.Star else Icons.Outlined.StarOutline,
            contentDescription = "$rating star" + if (rating == 1) "" else "s",
            modifier = Modifier.size(34.dp),
            tint = if (filled) HighlightColor else MaterialTheme.colorScheme.outline,
        )
    }
}
