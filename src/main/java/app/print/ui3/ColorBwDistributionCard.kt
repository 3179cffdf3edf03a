/*
 * Renders a card body comparing black-and-white and colour counts: a header with an icon and
 * title, a bar with rounded ends split between the two counts, and a two-item legend. All values
 * come from the constructor fields. invoke lays out a padded Column and calls the private
 * LegendEntry once per count, so each legend dot uses the same colour as its bar segment.
 */
package app.print.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoGraph
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card content for the colour vs black-and-white split. It shows a titled header, a bar divided
 * in proportion to [bwCount] and [colorCount], and a legend with each count and its percentage.
 * [isColor] only picks the colour of the track behind the segments.
 */
class ColorBwDistributionCard(
    @JvmField val isColor: Boolean,
    @JvmField val bwCount: Int,
    @JvmField val colorCount: Int,
    @JvmField val bwPercent: Int,
    @JvmField val colorPercent: Int,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // The 16dp padding surrounds the whole card, and the 12dp spacing separates the three
        // children below: header, bar and legend, in that order.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Header: icon and title
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.AutoGraph, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
                    Text(
                        "Color vs B&W Distribution",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            // Bar split between the two counts; a zero count draws no segment, weights are at least 0.01.
            Box(
                Modifier.fillMaxWidth().height(14.dp).clip(CircleShape)
                    .background(Color(if (isColor) 0xFF1E293B else 0xFFE2E8F0)),
            ) {
                // The Row splits the full width by weight ratio. For example, bwCount 3 and
                // colorCount 1 give the B&W segment 3/4 of the width and the colour segment 1/4.
                // With both counts at 0 only the track colour picked by isColor shows.
                Row(Modifier.fillMaxSize()) {
                    if (bwCount > 0) {
                        Box(Modifier.weight(bwCount.toFloat().coerceAtLeast(0.01f)).fillMaxHeight().background(Color(0xFF475569)))
                    }
                    // Segments are added in this order, so in a left-to-right layout B&W always
                    // sits before colour.
                    if (colorCount > 0) {
                        Box(Modifier.weight(colorCount.toFloat().coerceAtLeast(0.01f)).fillMaxHeight().background(Color(0xFFEC4899)))
                    }
                }
            }
            // Legend
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Percentages are printed exactly as passed and are not derived from the counts
                // here. For example, bwCount 3 with bwPercent 75 reads "B&W: 3 (75%)".
                LegendEntry(Color(0xFF475569), "B&W: $bwCount ($bwPercent%)")
                LegendEntry(Color(0xFFEC4899), "Color: $colorCount ($colorPercent%)")
            }
        }
    }

    /**
     * Draws one legend item: a 10dp circular dot followed by the label in 12sp medium text. To
     * keep legend and bar matched, the caller passes the same colour constant used for the
     * matching bar segment.
     */
    @Composable
    private fun LegendEntry(dot: Color, label: String) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).clip(CircleShape).background(dot))
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }
}
