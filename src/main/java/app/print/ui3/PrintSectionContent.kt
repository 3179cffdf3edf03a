/*
 * Draws one small, fixed Compose fragment out of twelve. An integer picks the fragment, and any
 * other integer, including negatives, gets a person icon instead. An instance keeps only its two
 * constructor values and no mutable state, so each call to invoke draws the same fragment. Callers
 * build an instance and call it like a composable function inside their own layout. The text, icon
 * and sizes are fixed for each case, and only the tint comes from outside, except where the
 * Material theme supplies a color.
 */
package app.print.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Tag

// Small pieces of print-screen content; caseIndex picks which one is drawn, all tinted with color.
class PrintSectionContent(
    private val caseIndex: Int,
    private val color: Color
) {
    /**
     * The operator lets an instance be called as obj() in composable code. Like any composable it
     * must run inside a composition, and it lays out only what the chosen branch emits, with no
     * size set on itself.
     */
    @Composable
    operator fun invoke() {
        // The when ends in else, so an index such as 12 or -1 still draws something instead of
        // failing.
        when (caseIndex) {
            // Case 0 is a compact labelled chip: a 9.dp icon and 9.sp bold text, 2.dp apart.
            // maxLines = 1 keeps the label from wrapping.
            0 -> Row(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            )
            {
                // A null contentDescription gives this icon no accessibility description, so only
                // the label beside it is announced.
                Icon(
                    imageVector = Icons.Filled.ShoppingCart,
                    contentDescription = null,
                    modifier = Modifier.size(9.dp),
                    tint = color
                )
                Text(
                    text = "Month",
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    color = color,
                    maxLines = 1
                )
            }
            // Case 1 is the only icon here with a content description, so it is the one icon
            // announced on its own.
            1 -> Box(
                contentAlignment = Alignment.Center
            )
            {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(18.dp),
                    tint = color
                )
            }
            // Cases 2 and 3 share the same 7.dp by 3.dp padding, 3.dp spacing and 11 size for icon
            // and text, and differ only in icon and label. Case 4 keeps the padding and text size
            // but drops the icon.
            2 -> Row(
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            )
            {
                Icon(
                    imageVector = Icons.Filled.PictureAsPdf,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = color
                )
                Text(
                    text = "PDF",
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    color = color
                )
            }
            3 -> Row(
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            )
            {
                Icon(
                    imageVector = Icons.Filled.Image,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = color
                )
                Text(
                    text = "JPG",
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    color = color
                )
            }
            4 -> Text(
                text = "PNG",
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                color = color,
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp)
            )
            // Case 5 gets its size from the theme's labelMedium style rather than a fixed sp
            // value, so it follows whatever typography the theme sets.
            5 -> Text(
                text = "Most Popular",
                fontWeight = FontWeight.SemiBold,
                color = color,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
            )
            // Case 6 is the largest fragment: a filled circle badge, a thin divider, then a column
            // with a title and an explanation.
            6 -> Row(
                modifier = Modifier.padding(18.dp),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // The circle is filled with color, so the icon inside takes the theme's surface
                // color to stand out against it.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(color, CircleShape),
                    contentAlignment = Alignment.Center
                )
                {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = MaterialTheme.colorScheme.surface
                    )
                }
                // The two 16.dp spacers put equal gaps on each side of the divider.
                Spacer(modifier = Modifier.size(16.dp))
                // This is a 1.dp wide, 64.dp tall bar in color at 30% alpha, drawn as a faint
                // vertical rule.
                Box(
                    modifier = Modifier
                        .size(1.dp, 64.dp)
                        .background(color.copy(alpha = 0.3f))
                )
                Spacer(modifier = Modifier.size(16.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                )
                {
                    Text(
                        text = "Keep this screen open",
                        color = color,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The body text uses onSurfaceVariant rather than color, so only the title
                    // carries the given tint. It has no maxLines, so the long sentence wraps
                    // within the column.
                    Text(
                        text = "Do not close the app or switch apps until your pages come out. This helps us complete your print job successfully.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Cases 7 and 11 draw the same check icon with different padding and size. Case 7
            // takes 1 + 18 + 1 = 20.dp, and case 11 takes 9 + 20 + 9 = 38.dp.
            7 -> Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.padding(1.dp).size(18.dp),
                tint = color
            )
            // Cases 8 and 9 put a single icon in a centered Box with no modifier, so the Box wraps
            // the icon. The footprint is 20.dp for case 8 and 22.dp for case 9.
            8 -> Box(
                contentAlignment = Alignment.Center
            )
            {
                Icon(
                    imageVector = Icons.Filled.Schedule,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = color
                )
            }
            9 -> Box(
                contentAlignment = Alignment.Center
            )
            {
                Icon(
                    imageVector = Icons.Filled.Tag,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = color
                )
            }
            // Case 10 places the text before the arrow, the reverse of cases 0, 2 and 3. The
            // auto-mirrored arrow flips to point left in right-to-left layouts.
            10 -> Row(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            )
            {
                // Like case 5, the size comes from labelMedium, while the bold weight is set here.
                Text(
                    text = "Manage storage",
                    fontWeight = FontWeight.Bold,
                    color = color,
                    style = MaterialTheme.typography.labelMedium
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = color
                )
            }
            // Padding comes before size, so the 9.dp ring sits outside the 20.dp icon. The
            // fallback below uses the same padding and size, so an unknown index gives a person
            // icon with the same 38.dp footprint.
            11 -> Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.padding(9.dp).size(20.dp),
                tint = color
            )
            else -> Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier.padding(9.dp).size(20.dp),
                tint = color
            )
        }
    }
}
