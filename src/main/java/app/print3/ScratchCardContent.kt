/*
 * Draws one of two Compose layouts from a single class: a wallet summary with a share button, or a
 * scratch-card tile. Each constructor stores its arguments in shared untyped fields and sets kind.
 * invoke() branches on kind and casts those fields back to the types that constructor stored. The
 * same field names hold different types per layout: content is a click callback for the wallet but
 * a ScratchCard for the tile. So each cast only holds inside the branch matching the constructor
 * used. formatAmount turns paise into the wallet text, and scratchCardBrush paints the unscratched
 * cover.
 */
package app.print3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.PrintQuote
import app.models.ScratchCard
import app.models.ScratchReward
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.ui.graphics.Brush
import app.theme.StatusColor
import java.util.Locale

/**
 * Used by calling the instance itself inside a composable. No setters exist, so the layout and its
 * data are fixed once constructed.
 */
internal class ScratchCardContent {
    // Wallet summary with share button
    constructor(color: Color, content: () -> Unit, value: Int?, highlighted: Boolean, data: PrintQuote) {
        // Zero selects the wallet branch; invoke treats every other kind value as a tile.
        this.kind = 0
        this.color = color
        this.content = content
        this.value = value
        this.highlighted = highlighted
        this.data = data
    }

    // Scratch card tile
    constructor(content: ScratchCard, value: StatusColor, highlighted: Boolean, data: ScratchReward?, color: Color) {
        // Here value carries a StatusColor and data a nullable ScratchReward, unlike the wallet
        // constructor, where they carry an Int? balance and a PrintQuote.
        this.kind = 1
        this.content = content
        this.value = value
        this.highlighted = highlighted
        this.data = data
        this.color = color
    }

    /**
     * The cast of content to a function type cannot be checked at runtime, which is the warning
     * suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Surface(
                            shape = RoundedCornerShape(10.dp),
                            color = color,
                        ) {
                            WalletBadge()
                        }
                        Column(modifier = Modifier.weight(1f)) {
                            // A null balance is the loading state: the title and message below
                            // both switch to placeholder text until it arrives.
                            val balance = (value as Int?)

                            Text(
                                text = if (balance == null) "Reading your wallet\u2026" else "Wallet balance ${formatAmount(balance)}",
                                color = Color(0xFF0F172A),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleSmall,
                            )

                            // The subtotal comes from the PrintQuote stored in data, and every
                            // amount is in paise.
                            val message = if (balance == null) {
                                "One moment"
                            } else {
                                val remaining = (data as PrintQuote)
                                // With subtotal 25000 and balance 15050, highlighted reads "Add
                                // ₹99.50 more", since 9950 paise is not whole rupees. With balance
                                // 30000 and not highlighted, it reads "₹50 left after this share".
                                if (highlighted) "Add ${formatAmount(remaining.subtotal - balance)} more to share this print"
                                else "${formatAmount(balance - remaining.subtotal)} left after this share"
                            }

                            Text(
                                text = message,
                                color = Color(if (highlighted) 0xFF9A3412 else 0xFF475569),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The click runs the callback passed to the constructor. The button reuses the
                    // badge colour, with white content on it.
                    Button(
                        onClick = content as () -> Unit,
                        modifier = Modifier.fillMaxWidth(1f).heightIn(min = 46.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White),
                    ) {
                        ShareButtonLabel(highlighted)
                    }
                }
            }
            else -> {
                // Tile branch: content is the ScratchCard, which decides between the cover and the
                // result face.
                val card = content as ScratchCard
                val expired = card.isExpired
                // The cover shows only while the card is neither revealed nor expired; either
                // condition switches to the result face.
                if (!card.isRevealed && !expired) {
                    val statusColor = value as StatusColor
                    Box(
                        modifier = Modifier.fillMaxSize().background(scratchCardBrush(statusColor, highlighted)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A highlighted cover is a light gradient from the container colour to
                        // white, so the text uses the status content colour. Otherwise the
                        // gradient is built from the content colour itself, so the text is white.
                        val textColor = if (highlighted) statusColor.content else Color.White
                        Column(
                            modifier = Modifier.padding(12.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.CardGiftcard,
                                contentDescription = null,
                                modifier = Modifier.size(30.dp),
                                tint = textColor,
                            )
                            Text(
                                text = "SCRATCH ME",
                                color = textColor,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.9.sp,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            // One line, ellipsised, so a large page count cannot push the column
                            // beyond the tile.
                            Text(
                                text = "${card.qualifyingPages} pages printed",
                                color = textColor.copy(alpha = 0.85f),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                } else {
                    // A missing reward counts as not won, so resultColor falls back to the theme's
                    // onSurfaceVariant.
                    val reward = data as ScratchReward?
                    val won = reward != null && reward.isWin
                    val resultColor = if (won) color else MaterialTheme.colorScheme.onSurfaceVariant
                    Column(
                        modifier = Modifier.fillMaxSize().padding(14.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The reward's own icon wins; without a reward, the fallback glyph depends
                        // only on whether the card expired.
                        Text(
                            text = reward?.icon ?: if (expired) "\u231b" else "\ud83c\udf81",
                            fontSize = 26.sp,
                        )
                        // The name takes the constructor's color only for a win; every other case
                        // uses the theme's onSurface colour.
                        Text(
                            text = reward?.name ?: if (expired) "Expired" else "Scratch card",
                            color = if (!won) MaterialTheme.colorScheme.onSurface else color,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // A won card shows its reward text only when it is set and worth something
                        val result = when {
                            // Expiry is checked first, so an expired card reads EXPIRED even when
                            // its reward is a win.
                            expired -> "EXPIRED"
                            // For example, awardedRupeesFormatted "₹20" with awardedPoints 5 shows
                            // "₹20". The same text with awardedPoints 0 or null, or a blank
                            // string, shows "WON".
                            won -> reward?.awardedRupeesFormatted?.takeIf { !it.isBlank() && (reward?.awardedPoints ?: 0) > 0 } ?: "WON"
                            else -> "NO WIN"
                        }
                        Text(
                            text = result,
                            color = resultColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }

    /**
     * Set only by the constructors: 0 for the wallet, 1 for the tile.
     */
    private val kind: Int
    /**
     * Wallet: balance in paise, or null while loading. Tile: the StatusColor for the cover.
     */
    val value: Any?
    val highlighted: Boolean
    /**
     * Wallet: the PrintQuote whose subtotal is compared with the balance. Tile: the ScratchReward,
     * possibly null.
     */
    val data: Any?
    val content: Any?
    val color: Color
}

/** Paise as rupees: "₹150" for whole rupees, "₹150.50" otherwise. */
private fun formatAmount(paise: Int): String =
    if (paise % 100 == 0) "₹${paise / 100}" else String.format(Locale.US, "₹%.2f", paise / 100.0)

/** The cover of an unscratched tile: the status colours, stronger when highlighted. */
private fun scratchCardBrush(statusColor: StatusColor, highlighted: Boolean): Brush =
    if (highlighted) Brush.linearGradient(listOf(statusColor.container, Color.White))
    else Brush.linearGradient(listOf(statusColor.content, statusColor.content.copy(alpha = 0.7f)))

/**
 * The padding inside the badge Surface gives a 36 dp square around the 20 dp icon.
 */
@Composable
private fun WalletBadge() {
    Icon(Icons.Filled.AccountBalanceWallet, contentDescription = null, modifier = Modifier.padding(8.dp).size(20.dp), tint = Color.White)
}

/**
 * The label follows the same highlighted flag as the wallet message, so the button text and the
 * shortfall line change together.
 */
@Composable
private fun ShareButtonLabel(highlighted: Boolean) {
    Text(if (highlighted) "Add money to share" else "Share print", fontWeight = FontWeight.SemiBold)
}
