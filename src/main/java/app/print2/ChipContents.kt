/*
 * Builds composable lambdas instead of drawing directly: each function takes its data and a tint
 * and returns a `@Composable () -> Unit` that a caller can hand to a slot as content. The label
 * chip reads only `Labeled.label`, so any type implementing that interface, such as the
 * OrderFilter enum, can be shown as a chip. The referral row lays out an avatar disc, a
 * name-and-status column and a trailing state icon, all coloured from the one tint passed in.
 */
package app.print2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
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
import app.models.Referee

/** Anything shown by a label, e.g. an order filter. */
internal interface Labeled {
    /**
     * labelChipContent draws this text exactly as given, with no trimming and no fallback for an
     * empty value.
     */
    val label: String
}

/** Small pill text showing an item's label. */
internal fun labelChipContent(
    item: Labeled,
    tint: Color,
): @Composable () -> Unit = {
    Text(
        item.label,
        Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = tint,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** One referral row: avatar, name (or "A friend"), status line and a printed/pending icon. */
internal fun referralRowContent(
    referee: Referee,
    tint: Color,
): @Composable () -> Unit = {
    Row(
        Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar disc is the tint at 12% alpha behind an icon in the full tint, so the disc
        // and the icon share one hue at two strengths.
        Surface(
            shape = CircleShape,
            color = tint.copy(alpha = 0.12f),
        ) {
            Icon(Icons.Filled.Person, contentDescription = null, modifier = Modifier.padding(8.dp), tint = tint)
        }
        // weight(1f) gives this column all the width left after the avatar and the 20 dp icon, so
        // a long name is ellipsised here instead of pushing the trailing icon off the row.
        Column(Modifier.weight(1f)) {
            // A blank name, whether empty or only spaces, falls back to "A friend", so the title
            // line is never empty.
            val name = referee.name
            Text(
                if (name.isBlank()) "A friend" else name,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The status line and the trailing icon both follow referee.rewarded. The "30 Points"
            // figure is fixed text, not computed here.
            Text(
                if (referee.rewarded) "Printed \u2014 you earned 30 Points" else "Signed up \u2014 earns when they print",
                color = tint,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // contentDescription is null, so the printed or pending state reaches screen readers only
        // through the status text above.
        Icon(
            if (referee.rewarded) Icons.Filled.CheckCircle else Icons.Filled.Schedule,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint,
        )
    }
}
