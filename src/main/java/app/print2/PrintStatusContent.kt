/*
 * Draws one of two print-status widgets, chosen by which constructor built the object. The kind
 * field records the choice, and invoke branches on it. Both constructors take the same two values
 * in swapped order, and Kotlin picks one by argument types. The first gives a failure card with an
 * optional retry hint. The second gives a centred value cell, where showRetry means loading and
 * replaces the text with a spinner.
 */
package app.print2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error

class PrintStatusContent {
    // 0: failure reason card, 1: value cell that shows a spinner while loading
    val kind: Int
    val message: String
    val showRetry: Boolean

    /**
     * Parameter order (String, Boolean) selects the failure card; calling with (Boolean, String)
     * selects the value cell instead.
     */
    constructor(message: String, showRetry: Boolean) {
        kind = 0
        this.message = message
        this.showRetry = showRetry
    }

    // Here showRetry means "still loading" and message is the value to display
    constructor(showRetry: Boolean, message: String) {
        // In this mode the flag's name no longer matches its meaning, so read it as "loading" when
        // changing the cell branch.
        kind = 1
        this.showRetry = showRetry
        this.message = message
    }

    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls to the value cell, although only 0 and 1 are ever assigned.
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // contentDescription is null because the heading text next to the icon already
                    // states the failure.
                    Icon(
                        Icons.Filled.Error,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = errorColor
                    )
                    // weight(1f) gives the column the row width left after the icon and spacing,
                    // so a long message wraps instead of pushing past the edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Print Failure Reason",
                            style = MaterialTheme.typography.labelLarge,
                            color = errorColor,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = message,
                            style = MaterialTheme.typography.bodySmall,
                            color = errorColor.copy(alpha = 0.9f)
                        )
                        // The retry hint only appears when the caller allows a retry; the failure
                        // reason itself is always shown.
                        if (showRetry) {
                            Spacer(Modifier.height(4.dp))
                            Text(
                                text = "You can tap 'Retry Print Job' below to send this job to the printer again without extra charge.",
                                style = MaterialTheme.typography.labelSmall,
                                color = errorColor.copy(alpha = 0.8f)
                            )
                        }
                    }
                }
            }
            else -> {
                Box(
                    modifier = Modifier.padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // While loading, the spinner takes the place of the text, so the message is
                    // ignored until loading ends.
                    if (showRetry) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp
                        )
                    } else {
                        // A blank or whitespace-only message shows an em dash, so the cell never
                        // looks empty.
                        Text(
                            text = if (message.isBlank()) "\u2014" else message,
                            style = MaterialTheme.typography.headlineSmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}
