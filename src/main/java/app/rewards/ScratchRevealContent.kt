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
import androidx.compose.ui.unit.dp
import app.models.ScratchReward
import app.print.ui.Header

/**
 * Face drawn under the scratch overlay: a spinner, the revealed reward, or a prompt.
 * revealRequested is State so that a scratch can show the spinner before the reward arrives.
 */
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
            Header(
                icon = card.icon,
                title = card.name,
                subtitle = if (card.isWin && card.awardedPoints > 0) card.awardedRupeesFormatted else null,
                accent = card.isWin,
                colour = cardColor,
            )
        } else {
            Text(
                "Scratch to reveal",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
