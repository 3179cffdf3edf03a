/*
 * Fills the area under the scratch coat with one of three views: a spinner with "Revealing…", the
 * reward header, or a prompt to scratch. The choice rests on the caller's revealing flag, the
 * read-only revealRequested state written by ScratchCardContent, and whether the reward details
 * have arrived.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.models.ScratchReward

@Composable
fun ScratchRevealContent(
    revealing: Boolean,
    card: ScratchReward?,
    cardColor: Color,
    revealRequested: State<Boolean>,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Spinner while revealing, or while a reveal was requested and the reward hasn't arrived yet.
        if (revealing || revealRequested.value && card == null) {
            // Because && binds tighter than ||, the spinner shows whenever revealing is true, even
            // if the reward is already loaded. A pending request alone shows it only while card is
            // still null.
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 3.dp,
                )
                Text(
                    "Revealing…",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        } else if (card != null) {
            // A subtitle appears only for a win with positive awardedPoints. For example, a win
            // with 0 points or any losing reward shows just the icon and name. The check reads
            // awardedPoints but displays awardedRupeesFormatted.
            Header(
                icon = card.icon,
                title = card.name,
                subtitle = if (card.isWin && card.awardedPoints > 0) card.awardedRupeesFormatted else null,
                accent = card.isWin,
                colour = cardColor,
            )
        } else {
            // This case is reached when nothing is in progress, no reveal was requested and no
            // reward is loaded.
            Text(
                "Scratch to reveal",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The revealed reward: its icon (an emoji from the server), name and value. */
@Composable
private fun Header(icon: String?, title: String, subtitle: String?, accent: Boolean, colour: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // When the server sends no icon, one of two fixed emoji is used, picked by the win flag.
        Text(icon ?: if (accent) "\uD83C\uDF89" else "\uD83D\uDE0A", style = MaterialTheme.typography.headlineMedium)
        // Only a winning title takes the caller's accent colour; others use the normal surface
        // text colour.
        Text(
            title,
            color = if (accent) colour else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // The subtitle always uses the accent colour, but the caller passes one only for wins.
        if (subtitle != null) {
            Text(subtitle, color = colour, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
