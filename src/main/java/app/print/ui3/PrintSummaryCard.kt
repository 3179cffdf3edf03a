/*
 * Draws a card that sums up print activity: a header with an icon, a title and a pill button, then
 * a wrapping row of small green dots. The number of dots comes from the counts in volume. Both the
 * header row and the pill call onClick. isDark picks the primary blue and the alpha levels used
 * for every tint in the card.
 */
package app.print.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FontDownload
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.sp

/**
 * FlowRow, used for the dots below, needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PrintSummaryCard(
    onClick: () -> Unit,
    isDark: Boolean,
    isCompact: Boolean,
    volume: DownloadStats
) {
    // A darker blue is used in dark theme. It is the single base colour for the icon tint, the
    // icon tile fill and the pill fill and border, each at its own alpha.
    val primaryColor = if (isDark) Color(0xFF1E3A8A) else Color(0xFF2563EB)

    Card {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Top: Summary Info and history button
            Row(
                Modifier.fillMaxWidth().clickable { onClick() },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The tile fills with primaryColor at 30% alpha in dark theme and 12% in light
                    // theme, so the full-strength print icon sits on a faint wash of the same hue.
                    Surface(
                        modifier = Modifier.size(32.dp),
                        shape = RoundedCornerShape(8.dp),
                        color = primaryColor.copy(if (isDark) 0.3f else 0.12f)
                    ) {
                        Icon(
                            Icons.Default.Print,
                            null,
                            modifier = Modifier.padding(6.dp),
                            tint = primaryColor
                        )
                    }
                    Text(
                        "Your Print Summary",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }

                // History/Refresh Action Button
                Surface(
                    onClick = onClick,
                    shape = CircleShape,
                    color = if (isDark) primaryColor.copy(alpha = 0.25f) else primaryColor.copy(alpha = 0.1f),
                    border = androidx.compose.foundation.BorderStroke(1.dp, if (isDark) primaryColor.copy(alpha = 0.5f) else primaryColor.copy(alpha = 0.25f))
                ) {
                    // The horizontal and vertical padding give the circular pill its shape around
                    // the icon and label.
                    Row(
                        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // At 18dp, the icon is sized to sit level with the 14sp label next to it.
                        Icon(Icons.Default.Refresh, null, Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text("View Full History & Receipts", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }

            // Cubes Row (Full Width)
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // The dot colour is fixed and does not follow isDark or primaryColor.
                val highlightGreen = Color(0xFF4CAF50) // Green for things done
                // Each entry becomes one dot. Entries are added in this order: downloaded,
                // printed, B&W, colour, returned, 3D, laser.
                val cubeList = mutableListOf<Pair<ImageVector, String>>()
                // Downloads add at most 15 entries. A zero or negative count adds none.
                if (volume.scanned > 0) repeat(volume.scanned.coerceAtMost(15)) { cubeList.add(Icons.Default.Download to "Downloaded") }
                // The printed count is blackWhite plus color, capped at 15. A printed page
                // therefore adds to this group and also to its B&W or colour group below.
                if ((volume.blackWhite + volume.color) > 0) repeat((volume.blackWhite + volume.color).coerceAtMost(15)) { cubeList.add(Icons.Default.Print to "Printed") }
                // B&W, colour and returned each add at most 6 entries.
                if (volume.blackWhite > 0) repeat(volume.blackWhite.coerceAtMost(6)) { cubeList.add(Icons.Default.FontDownload to "B&W") }
                if (volume.color > 0) repeat(volume.color.coerceAtMost(6)) { cubeList.add(Icons.Default.Palette to "Color") }
                if (volume.refunded > 0) repeat(volume.refunded.coerceAtMost(6)) { cubeList.add(Icons.Default.Undo to "Returned") }
                // 3D and laser each add at most 2 entries.
                if (volume.threeD > 0) repeat(volume.threeD.coerceAtMost(2)) { cubeList.add(Icons.Default.ViewInAr to "3D") }
                if (volume.laser > 0) repeat(volume.laser.coerceAtMost(2)) { cubeList.add(Icons.AutoMirrored.Filled.PlaylistAdd to "Laser") }

                // When every count is zero or below, the list is empty and no dot row is drawn, so
                // the card shows only its header.
                if (cubeList.isNotEmpty()) {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Dots Row
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // Only the number of entries matters here, because the icon and label
                            // in each pair are ignored. Example: scanned 3, blackWhite 4, color 2,
                            // refunded 1, threeD 0, laser 0 gives 3 + min(6,15) + 4 + 2 + 1 = 16
                            // dots. The caps allow up to 52 entries, but take(25) draws at most
                            // 25.
                            cubeList.take(25).forEach { (_, _) ->
                                Box(Modifier.size(12.dp).clip(CircleShape).background(highlightGreen))
                            }
                        }
                    }
                }
            }
        }
    }
}
