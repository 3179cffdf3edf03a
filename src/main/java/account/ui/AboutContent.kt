/*
 * Renders the About screen as a function object: the constructor captures the update state,
 * version text, update callback and a Context, so an instance can be passed wherever a composable
 * taking PaddingValues is expected. When invoked, it lays out a header card, an updates row, a
 * fixed description, the legal and contact link blocks, and a footer. The footer reads the current
 * year from Calendar each time it composes.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.printer.ui.AccountComponents
import java.util.Calendar

/**
 * About screen body: a scrolling column with the updates section, a description of the app,
 * the legal and contact links, and the copyright line.
 */
class AboutContent(
    val highlighted: Boolean,
    val version: String,
    val onUpdatesClick: () -> Unit,
    val navigator: MutableState<*>,
    val context: Context,
) : @Composable (PaddingValues) -> Unit {

    /**
     * Compose calls this with the insets of the surrounding layout; it draws the whole column from
     * the values captured by the constructor.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The inner padding is applied before verticalScroll so the scrolling area stays inside
        // the insets. The second padding comes after it, so the 20dp side and 4dp vertical margins
        // scroll with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header card builds an AccountScreens value and invokes it at once as the card's
            // content, on the primary container colour.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) { AccountScreens(15)() }

            // Updates.
            AccountComponents.TitleText(text = "Updates")
            AccountComponents.FilledContainer {
                // highlighted and version go straight to the row, and taps are forwarded to the
                // caller's onUpdatesClick.
                UpdatesRow(
                    active = highlighted,
                    description = version,
                    onClick = onUpdatesClick,
                )
            }

            // What it does.
            AccountComponents.TitleText(text = "What it does")
            // Because of the 14dp spacedBy arrangement, each title and body sits apart without
            // explicit spacers.
            Text(
                text = "Inkwell turns any partner print shop into a self-service kiosk. Scan the QR code on the printer, upload a PDF or a photo from your phone, choose the pages, colour and copies, pay from your balance or by UPI, and your phone drives the printer directly over its own Wi-Fi. No pen drive, no email to the shop, no queue.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )

            // Legal.
            AccountComponents.TitleText(text = "Legal")
            AccountComponents.FilledContainer {
                // The legal documents open in the browser.
                LegalLinks(context = context)
            }

            // Contact.
            AccountComponents.TitleText(text = "Contact")
            AccountComponents.FilledContainer {
                // The contact links get the same Context as the legal links.
                SupportLinks(context = context)
            }

            // Footer.
            Text(
                text = "\u00a9 ${Calendar.getInstance().get(Calendar.YEAR)} Inkwell. All rights reserved.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = "Licensed under the Apache License 2.0.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // With the column's 14dp spacing before it, this leaves 14 + 16 = 30dp below the
            // licence line, plus the 4dp vertical padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
