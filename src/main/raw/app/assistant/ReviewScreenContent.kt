/*
 * Draws one of fourteen fixed layouts, numbered 0 to 13 and chosen by screenId, each built around
 * the single itemName string. The layouts include plain labels, padded badge text, icon rows and a
 * two-line heading block. The class keeps no state of its own, so what it shows depends only on
 * its two constructor values and the current theme. Callers pick a layout by its number, so
 * renumbering or reordering the cases changes what existing callers see.
 */
package app.assistant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.NoticeColor
import app.printer.ui.L_2
import app.ui2.q_2
import app.print3.H0_2
import app.print3.O_2
import app.print3.v_2
import theme.LocalAppColors

internal class ReviewScreenContent(
    private val itemName: String,
    private val screenId: Int,
) {
    // Each screenId selects one of the small pieces of UI built around itemName.
    @Composable
    fun Content() {
        // Any id outside 0 to 13, including a negative one, falls through to the else branch and
        // shows the name with no styling.
        when (screenId) {
            // A one-line label: long names are cut with an ellipsis instead of wrapping.
            0 -> Text(
                itemName,
                Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.a,
                fontWeight = FontWeight.e,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.m,
            )
            // This row holds a small circular badge, a gap, the name and a trailing icon, in that
            // order.
            1 -> Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.l,
            ) {
                // The 13dp icon sits on a 24dp circular background, which leaves 11dp of free
                // space across each axis.
                Box(
                    Modifier.size(24.dp).background(MaterialTheme.colorScheme.c, CircleShape),
                    contentAlignment = Alignment.f,
                ) {
                    Icon(
                        O_2.C(),
                        null,
                        Modifier.size(13.dp),
                        tint = MaterialTheme.colorScheme.a,
                    )
                }
                Spacer(Modifier.width(12.dp))
                // Weight 1f gives the name all the width left after the 24dp badge and the 12dp
                // spacer. This keeps the trailing icon at the row's end; long names wrap rather
                // than push it out.
                Text(
                    itemName,
                    Modifier.weight(1f),
                    fontWeight = FontWeight.d,
                    style = MaterialTheme.typography.k,
                )
                Icon(
                    L_2.O(),
                    null,
                    tint = MaterialTheme.colorScheme.s,
                )
            }
            // Shows the name with the default text style and no modifiers.
            2 -> Text(itemName)
            3 -> {
                // spacedBy puts 8dp between the icon and the text, so no Spacer is needed here.
                Row(
                    Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.k,
                ) {
                    // The icon and the text both use NoticeColor, so they always share one tint.
                    Icon(
                        q_2.f(),
                        null,
                        Modifier.size(14.dp),
                        tint = NoticeColor,
                    )
                    // maxLines 2 with a 16sp line height caps the text at about 32sp tall, and any
                    // extra text ends in an ellipsis.
                    Text(
                        itemName,
                        Modifier.weight(1f),
                        color = NoticeColor,
                        fontSize = 11.5.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
            // Padding of 8dp by 3dp around the text gives it a compact badge shape.
            4 -> Text(
                itemName,
                Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                color = H0_2.r().u,
                fontWeight = FontWeight.e,
                style = MaterialTheme.typography.o,
            )
            5 -> {
                // Nothing in this row has a weight, so the row is only as wide as its 18dp icon,
                // the 8dp gap and the text.
                Row(
                    Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.l,
                ) {
                    Icon(v_2.K(), null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.s)
                    Text(
                        itemName,
                        fontWeight = FontWeight.d,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.k,
                    )
                }
            }
            // A heading row above a one-line subtitle, with 4dp between them.
            6 -> Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.n,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.l,
                ) {
                    Icon(
                        O_2.I(),
                        null,
                        Modifier.size(24.dp),
                        tint = LocalAppColors.current.accent,
                    )
                    // The title is fixed text, so the name appears only in the subtitle below.
                    Text(
                        "Rate Your Experience",
                        fontWeight = FontWeight.f,
                        style = MaterialTheme.typography.g,
                    )
                }
                // The name is placed inside the subtitle sentence rather than shown alone.
                Text(
                    "Your review directly rates $itemName!",
                    color = MaterialTheme.colorScheme.s,
                    style = MaterialTheme.typography.l,
                )
            }
            7 -> Text(itemName, style = MaterialTheme.typography.o)
            // The name is built into a prompt string, so this text has no styling of its own.
            8 -> Text("Write your review for $itemName (optional)")
            // The colour is a literal ARGB value, so it stays the same whatever the theme.
            9 -> Text(
                itemName,
                Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = Color(0xFF166534),
                fontWeight = FontWeight.e,
                style = MaterialTheme.typography.o,
            )
            // The box is a fixed 20dp square, so the text is measured within that size. It suits
            // very short values such as one or two characters.
            10 -> Box(Modifier.size(20.dp), contentAlignment = Alignment.f) {
                Text(
                    itemName,
                    color = Color(0xFF0066FF),
                    fontWeight = FontWeight.f,
                    style = MaterialTheme.typography.o,
                )
            }
            11 -> Text(
                itemName,
                Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.d,
                fontWeight = FontWeight.e,
                style = MaterialTheme.typography.n,
            )
            // copy changes only the font size, to 11sp, and keeps every other property of that
            // typography style.
            12 -> Text(
                itemName,
                Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
                color = MaterialTheme.colorScheme.s,
                fontWeight = FontWeight.d,
                style = MaterialTheme.typography.o.copy(fontSize = 11.sp),
            )
            // Renders exactly as case 7 does.
            13 -> Text(itemName, style = MaterialTheme.typography.o)
            else -> Text(itemName)
        }
    }
}
