/*
 * Renders one of several fixed fragments of a blank-pages print screen, picked by the index given
 * at construction. Colours are read from the RenderLimits fields textPrimary, textSecondary,
 * textTertiary and iconTint, so one instance always draws the same fragment in the same palette.
 * Indexes 0 to 5 each map to a single fragment, and every other index draws a tip card. The tip
 * card nests the index-5 lightbulb by building a second instance with the same resources. Nothing
 * is stored between calls; all state lives in the two constructor values.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Both values are fixed for the life of the instance: index selects the fragment and resources
 * supplies every colour used below.
 */
class BlankPagesLambda(
    val index: Int,
    val resources: RenderLimits,
) {
    @androidx.compose.runtime.Composable()
    fun Content() {
        // Matching is exact on the integer, so any index outside 0 to 5, negative ones included,
        // falls to the tip card in the else branch.
        return when (index) {
            0 -> {
                        Text(
                            text = "Blank Pages",
                            color = resources.textPrimary,
                            fontWeight = FontWeight.Bold,
                        )
            }
            1 -> {
                        // The back arrow has a content description so screen readers announce it,
                        // and the auto-mirrored icon flips for right-to-left layouts.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = resources.textPrimary,
                        )
            }
            2 -> {
                        // Help pill content: 12dp side padding and 7dp top and bottom padding
                        // around a 16dp icon, a 6dp gap and the label, all centred vertically.
                        Row(
                            modifier = Modifier.padding(
                                start = 12.dp,
                                end = 12.dp,
                                top = 7.dp,
                                bottom = 7.dp,
                            ),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The description is null because the "Help" text beside it already
                            // names the action, so accessibility services skip the icon.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.HelpOutline,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = resources.textSecondary,
                            )
                            Text(
                                text = "Help",
                                color = resources.textSecondary,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
            }
            3 -> {
                        // The size and paper type shown here are literal text, not read from any
                        // state.
                        Text(
                            text = "A4 · Plain paper",
                            modifier = Modifier.padding(
                                horizontal = 10.dp,
                                vertical = 4.dp,
                            ),
                            color = resources.textSecondary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelMedium,
                        )
            }
            4 -> {
                        // In this header row the text column has weight 1f, so it takes all width
                        // left after the 10dp spacer and StatBlock, which keep their own measured
                        // size.
                        Row(
                            modifier = Modifier.padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                Text(
                                    text = "Print blank sheets",
                                    color = resources.textPrimary,
                                    fontWeight = FontWeight.ExtraBold,
                                    style = MaterialTheme.typography.titleLarge,
                                )
                                Text(
                                    text = "For exams, notes or rough work. No file needed.",
                                    color = resources.textTertiary,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Row(
                                    modifier = Modifier.padding(
                                        top = 2.dp,
                                    ),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                ) {
                                    // Two ChipLabel calls sit in a row with 10dp between them, 2dp
                                    // below the subtitle.
                                    ChipLabel("Quick")
                                    ChipLabel("No upload")
                                }
                            }
                            Spacer(modifier = Modifier.width(10.dp))
                            StatBlock()
                        }
            }
            5 -> {
                        // Padding comes before size, so the icon draws at 20dp but occupies 20 + 2
                        // × 9 = 38dp. That sets the diameter of the circular surface that wraps it
                        // in the tip card.
                        Icon(
                            imageVector = Icons.Filled.Lightbulb,
                            contentDescription = null,
                            modifier = Modifier.padding(9.dp).size(20.dp),
                            tint = resources.iconTint,
                        )
            }
            else -> {
                        Row(
                            modifier = Modifier.padding(14.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The circle background uses iconTint at 15% opacity, a faint version
                            // of the icon's own tint.
                            Surface(
                                shape = CircleShape,
                                color = resources.iconTint.copy(alpha = 0.15f),
                            ) {
                                // This reuses the index-5 fragment by constructing a fresh
                                // instance with the same resources, so any change to index 5 also
                                // changes this card.
                                BlankPagesLambda(5, resources).Content()
                            }
                            Spacer(modifier = Modifier.width(12.dp))
                            // Weight 1f lets the text column fill the row width left after the
                            // 38dp circle and the 12dp spacer, so long tip text wraps instead of
                            // overflowing.
                            Column(
                                modifier = Modifier.weight(1f),
                            ) {
                                Text(
                                    text = "Quick tip",
                                    color = resources.textPrimary,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                Text(
                                    text = "The price is the printer’s own per-sheet rate. Connect a printer to see it exactly.",
                                    color = resources.textTertiary,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
            }
        }
    }
}
