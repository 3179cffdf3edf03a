package account.ui

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.navigation.ExternalIntentAction

// The rows of the about screen's updates, legal and contact cards.

/** "Check for updates"; while a check runs it reads "Checking…". A blank description shows the default text. */
@Composable
fun UpdatesRow(active: Boolean, description: String, onClick: () -> Unit) {
    SettingsRow(
        if (active) Icons.Filled.Refresh else Icons.Filled.SystemUpdate,
        if (active) "Checking…" else "Check for updates",
        description.ifBlank { "See whether a newer version of Inkwell is available" },
        onClick,
    )
}

/** The privacy, terms and refund policies, on the website. */
@Composable
fun LegalLinks(context: Context) {
    @Suppress("UNCHECKED_CAST")
    val openWebsite = remember(context) { ExternalIntentAction(context, 2) } as () -> Unit
    SettingsRow(Icons.Filled.Policy, "Privacy Policy", null, openWebsite)
    SettingsRow(Icons.Filled.Gavel, "Terms & Conditions", null, openWebsite)
    SettingsRow(Icons.Filled.Description, "Refund Policy", null, openWebsite)
}

/** E-mail to support and the website. */
@Composable
fun SupportLinks(context: Context) {
    @Suppress("UNCHECKED_CAST")
    val onEmail = remember(context) { ExternalIntentAction(context, 1) } as () -> Unit
    @Suppress("UNCHECKED_CAST")
    val onWebsite = remember(context) { ExternalIntentAction(context, 2) } as () -> Unit
    SettingsRow(Icons.Filled.Email, "Email support", "support@company.example", onEmail)
    SettingsRow(Icons.Filled.Language, "Visit company.example", "Help centre, franchise enquiries and more", onWebsite)
}
