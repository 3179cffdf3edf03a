/*
 * Draws the body of a scratch-card dialog: a title and description chosen by whether the card is
 * revealed and whether its reward won, a 220dp ScratchSurface with a theme-dependent coat, and,
 * once revealed, a code box, an expiry line and a close button. A reveal can start from scratching
 * the surface or from the Reveal button. Both paths set the shared revealRequested flag to true
 * before calling onReveal, and ScratchRevealContent reads that flag to show a spinner until the
 * reward details arrive. Everything the user does leaves only through the onReveal, onClose and
 * onCodeClick callbacks.
 */
package app.rewards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.models.ScratchCard
import app.models.ScratchReward
import app.print.ui.ScratchSurface
import app.theme.ZaltevikStatusColors
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Brush

/**
 * scratchCard supplies the revealed flag and expiry, while card carries the reward details and may
 * be null before they load. revealing is passed in by the caller, whereas revealRequested is
 * written here.
 */
@Composable
fun ScratchCardContent(
    scratchCard: ScratchCard,
    card: ScratchReward?,
    darkTheme: Boolean,
    revealRequested: MutableState<Boolean>,
    onReveal: () -> Unit,
    revealing: Boolean,
    onClose: () -> Unit,
    accentColor: Color,
    onCodeClick: (String) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        shape = RoundedCornerShape(26.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The revealed layout depends on the card model, not on revealRequested, so it appears
            // only once the caller passes a scratchCard whose isRevealed is true.
            val isRevealed = scratchCard.isRevealed
            // There are three cases: a revealed card with reward details gets a win or lose title,
            // and anything else, including a revealed card whose details are still null, keeps the
            // "You won" text.
            Text(
                if (isRevealed && card != null)
                    if (card.isWin) "🎉 Congratulations!" else "😊 Better luck next time"
                else "🎁 You won a scratch card!",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            // For a revealed card with no reward details, this shows an empty string rather than
            // the scratch prompt.
            Text(
                if (isRevealed) card?.description.orEmpty() else "Scratch to reveal your reward.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )

            val overlayBrush = rememberScratchBrush(darkTheme)
            // The lambda is remembered on revealRequested and onReveal, so ScratchSurface gets the
            // same instance across recompositions. Setting the flag before calling onReveal makes
            // the spinner show at once, even before onReveal has any effect.
            val onScratched = remember(revealRequested, onReveal) {
                {
                    revealRequested.value = true
                    onReveal()
                }
            }
            // revealed comes from the model, so the coat stays in place until the caller reports
            // the card as revealed.
            ScratchSurface(
                revealed = scratchCard.isRevealed,
                onScratched = onScratched,
                modifier = Modifier
                    .size(220.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                overlayBrush = overlayBrush,
                overlay = { ScratchOverlay(darkTheme) },
                content = { ScratchRevealContent(revealing, card, accentColor, revealRequested) },
            )

            // The button disappears once the card is revealed or while a reveal is in progress, so
            // it cannot start a second reveal during that time.
            if (!isRevealed && !revealing) {
                val onRevealClick = remember(revealRequested, onReveal) {
                    {
                        revealRequested.value = true
                        onReveal()
                    }
                }
                TextButton(onClick = onRevealClick) { Text("Reveal") }
            }

            // The code box, expiry line and close button need both a revealed card and loaded
            // reward details.
            if (isRevealed && card != null) {
                // A null, empty or whitespace-only code shows no code box at all.
                if (!card.couponCode.isNullOrBlank()) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = if (card.isWin) ZaltevikStatusColors.current.successContainer else MaterialTheme.colorScheme.surfaceVariant,
                    ) {
                        RewardCodeContent(accentColor, card, onCodeClick)
                    }
                }
                // Only the first ten characters are shown, so for an ISO-8601 date-time string
                // this leaves just the date part. Strings shorter than ten characters are shown
                // whole.
                scratchCard.expiresAt?.let {
                    Text(
                        "Valid until " + it.take(10),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // onClose is the only way out of the revealed state that this composable offers.
                Button(
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                ) { RewardActionLabel(card) }
            }
        }
    }
}

/** The silver coat of an unscratched card. */
@Composable
private fun rememberScratchBrush(darkTheme: Boolean): Brush = remember(darkTheme) {
    // The brush is remembered per darkTheme value, so it is rebuilt only when the theme flag
    // flips. Each theme has its own fixed two-colour gradient.
    if (darkTheme) Brush.linearGradient(listOf(Color(0xFF475569), Color(0xFF1E293B)))
    else Brush.linearGradient(listOf(Color(0xFFCBD5E1), Color(0xFF94A3B8)))
}

/** Text on the coat. */
@Composable
private fun ScratchOverlay(darkTheme: Boolean) {
    // The box fills the whole coat so the label sits centred on it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            "SCRATCH HERE",
            color = if (darkTheme) Color(0xFFE2E8F0) else Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/** The reward's code, with a copy action. */
@Composable
private fun RewardCodeContent(accentColor: Color, card: ScratchReward, onCodeClick: (String) -> Unit) {
    // The caller only builds this when the code is non-blank; orEmpty just satisfies the nullable
    // type.
    val code = card.couponCode.orEmpty()
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // With weight 1f the label column takes all leftover width, which pushes the COPY button
        // to the row's end.
        Column(Modifier.weight(1f)) {
            Text("Your code", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Text(code, color = accentColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
        // Only the code string is handed to the callback; copying it anywhere is up to the caller.
        TextButton(onClick = { onCodeClick(code) }) {
            Icon(Icons.Filled.ContentCopy, contentDescription = "Copy code", modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text("COPY")
        }
    }
}

/** The close button's label. */
@Composable
private fun RewardActionLabel(card: ScratchReward) {
    // Wins are closed with "Done" and losses with "Close"; either way the button runs the same
    // onClose.
    Text(if (card.isWin) "Done" else "Close", fontWeight = FontWeight.SemiBold)
}
