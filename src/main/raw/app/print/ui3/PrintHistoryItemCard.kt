/*
 * Draws one print history row: a file icon, the file name, a relative age with the page count, an
 * expiry label and a trailing action button. The card is a function object that Compose calls with
 * a column scope. Its constructor fixes the job, the active flag, the click handler and the clock
 * value used for expiry. The age text is read from the system clock each time the card runs, while
 * the expiry label uses the nowMillis passed in.
 */
package app.print.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.models.StoredDocument
import app.ui.files.FileIconContent
import app.ui.print.PrintComposables
import java.util.concurrent.TimeUnit
import w0.Z2_2

class PrintHistoryItemCard(
    private val onClick: () -> Unit,
    private val isActive: Boolean,
    private val job: StoredDocument,
    private val nowMillis: Long
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val typography = w0.g4_2.a.current
        val colors = w0.o0_2.a.current

        val fileIconBg = colors.r
        val fileIconTint = colors.s
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = M0.c_2.l
        ) {
            // The icon tile's background comes from the theme colors, and isActive is handed to
            // the icon content.
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = fileIconBg,
                content = FileIconContent(isActive, 2)
            )
            // Weight 1 makes the text column take the width left after the icon and the button, so
            // a long name ellipsizes on one line.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = job.fileName,
                    fontWeight = A1.q_2.e,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.k
                )
                Spacer(Modifier.height(2.dp))

                val addedAt = job.addedAt
                val subtitle = buildString {
                    val now = System.currentTimeMillis()
                    var diffMs = now - addedAt
                    if (diffMs < 0) diffMs = 0 // guard against future timestamps clock skew

                    val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMs)
                    val hours = TimeUnit.MILLISECONDS.toHours(diffMs)
                    val days = TimeUnit.MILLISECONDS.toDays(diffMs)

                    // Units are truncated, not rounded, and the first branch whose limit holds
                    // wins: 90 minutes fails minutes < 60 but gives hours 1, so the text is "1
                    // hour ago".
                    val timeText = when {
                        minutes < 1 -> "Just now"
                        minutes < 60 -> "$minutes minute${if (minutes == 1L) "" else "s"} ago"
                        hours < 24 -> "$hours hour${if (hours == 1L) "" else "s"} ago"
                        days < 7 -> "$days day${if (days == 1L) "" else "s"} ago"
                        else -> {
                            // Weeks round down: 20 days gives "2 weeks ago", and there is no step
                            // up to months or years.
                            val weeks = days / 7
                            "$weeks week${if (weeks == 1L) "" else "s"} ago"
                        }
                    }

                    append(timeText)

                    val pages = job.pageCount
                    // A page count of zero or below leaves only the time text.
                    if (pages > 0) {
                        append(" · ")
                        append(pages)
                        append(if (pages == 1) " page" else " pages")
                    }
                }
                Text(
                    text = subtitle,
                    color = fileIconTint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.l
                )
                Spacer(Modifier.height(6.dp))

                // Without an explicit expiry, a job with no printedAt falls back to ten minutes after it was added
                val expiresAt = job.expiresAt ?: if (job.printedAt == null) addedAt + 600000L else null
                PrintComposables.ExpiryLabel(expiresAt, nowMillis)
            }
            // The card's onClick goes to this trailing button, which has fixed 12dp corners and
            // fixed padding.
            Z2_2.b(
                onClick = onClick,
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                content = PrintUiLambdas.actionButtonContent
            )
        }
    }
}
