/*
 * One class that draws three different pieces of UI, chosen by the constructor that built it. Each
 * constructor sets kind and stores its odd argument in the shared content field, and invoke casts
 * content back according to kind. labelRes is used as a number, not a resource. It is the count in
 * the title, the amount given to formatAmount, or the number shown in the badge. highlighted
 * changes the title weight, hides the amount, or turns the badge text white.
 */
package app.print.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class RewardsCardContent
{
    val kind : Int
    val labelRes : Int
    val highlighted : Boolean
    // Holds the click lambda, a DocumentRepository2 or a BadgeStyle, depending on kind. Reading it
    // as any other type makes the cast in invoke fail.
    val content : Any

    // Earnings card row: amount summary plus an action button
    constructor(
        labelRes: Int,
        onClick: () -> Unit,
        highlighted: Boolean
    )
    {
        kind = 0
        this.labelRes = labelRes
        content = onClick
        this.highlighted = highlighted
    }

    // Title label: "<display name> (<count>)"
    constructor(
        item: DocumentRepository2,
        labelRes: Int,
        highlighted: Boolean
    )
    {
        kind = 1
        this.labelRes = labelRes
        content = item
        this.highlighted = highlighted

    }

    // Centered number in a box
    constructor(
        labelRes: Int,
        highlighted: Boolean,
        style: BadgeStyle
    )
    {
        kind = 2
        this.labelRes = labelRes
        this.highlighted = highlighted
        content = style
    }

    @Composable
    operator fun invoke()
    {
        // Kind 1 example: displayName "Scans" with labelRes 3 gives "Scans (3)", bold when
        // highlighted and medium weight otherwise.
        if (kind == 1) {
            Text(
                "${(content as DocumentRepository2).displayName} (" + labelRes + ")",
                fontSize = 12.sp,
                fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium
            )
        } else if (kind == 0) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner row takes the remaining width through weight, so the action button
                // keeps its own size and SpaceBetween pushes it to the end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        modifier = Modifier.size(42.dp),
                        shape = CircleShape,
                        color = KitTheme.colors.accent.copy(alpha = 0.18f),
                        content = CardComposables.icon
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            "Earned",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium
                        )
                        if (highlighted) {
                            // placeholder bar while the amount is not shown
                            Box(
                                Modifier
                                    .size(80.dp, 20.dp)
                                    .background(KitTheme.colors.accent.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                            )
                        } else {
                            // This is reached only when not highlighted. labelRes is passed to
                            // formatAmount here, so this kind treats it as an amount rather than a
                            // count.
                            Text(
                                formatAmount(labelRes),
                                color = KitTheme.colors.accent,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        Text(
                            "Earned from referrals & rewards",
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // The click handler is content cast back to a function, which is valid only for
                // kind 0. The label comes from the shared CardComposables.buttonLabel.
                Surface(
                    onClick = content as () -> Unit,
                    shape = RoundedCornerShape(50),
                    color = KitTheme.colors.accent,
                    content = CardComposables.buttonLabel
                )
            }
        } else {
            // The badge branch runs for any kind other than 0 or 1 and shows labelRes as text.
            // Highlighting forces white, otherwise the style's color is used. For example,
            // labelRes 7 with highlighted false draws "7" in BadgeStyle.color.
            Box(contentAlignment = Alignment.Center) {
                Text(
                    labelRes.toString(),
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = if (highlighted) Color.White else (content as BadgeStyle).color,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }

}
