/*
 * Draws notification UI in one of two forms chosen by `variant`, both driven by one shared
 * MutableState<Boolean>. Variant 0 is a status card: its circle color, icon, tint and both texts
 * follow notificationsEnabled.value, and while that value is false it adds a full-width button
 * that runs ExternalIntentAction(context, 3). Any other variant is a TextButton whose click asks
 * NotificationManagerCompat whether notifications are enabled and writes the answer into the same
 * state. The state is the only link between the two: the button writes it and the card reads it.
 * Implementing `@Composable () -> Unit` lets an instance be passed wherever composable content is
 * expected.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import app.printer.ui.AccountComponents
import app.ui.navigation.ExternalIntentAction

class NotificationsComposable(
    context: Context,
    notificationsEnabled: MutableState<Boolean>,
    variant: Int
) : @Composable () -> Unit {
    // 0: notification status card, 1: button that re-checks the notification state
    @JvmField val variant: Int = variant
    @JvmField val context: Context = context
    /**
     * Variant 0 only reads this state; the other variant assigns it when clicked.
     */
    @JvmField val notificationsEnabled: MutableState<Boolean> = notificationsEnabled

    @Composable
    override fun invoke() {
        // The click lambda below captures these locals rather than the fields.
        val enabledState = notificationsEnabled
        val context = context
        // Only 0 selects the card; every other value, not just 1, falls through to the button
        // branch.
        when (variant) {
            0 -> {
                val colors = MaterialTheme.colorScheme
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Circle color and icon tint switch together. For example, when value is
                        // false the 44 dp circle uses colors.error and the icon uses onError; when
                        // it is true they use primary and onPrimary.
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .background(if (enabledState.value) colors.primary else colors.error, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                if (enabledState.value) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = if (enabledState.value) colors.onPrimary else colors.onError,
                            )
                        }
                        Spacer(modifier = Modifier.width(14.dp))
                        // weight(1f) gives the text column whatever row width remains after the 44
                        // dp circle and the 14 dp spacer.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                if (enabledState.value) "Notifications are on" else "Notifications are off",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Text(
                                if (enabledState.value) "Inkwell can alert you about your prints and payments."
                                else "Android is blocking Inkwell's notifications, so none of the alerts below can appear.",
                                color = colors.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The spacer and button exist only while the flag is false. Once the state
                    // becomes true, the next recomposition drops them from the tree.
                    if (!enabledState.value) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // Rebuilt only when context changes.
                        @Suppress("UNCHECKED_CAST")
                        val openSettings = remember(context) { ExternalIntentAction(context, 3) } as () -> Unit
                        // The label comes from AccountDialogComposables.NotificationsButton, which
                        // is given the button's content receiver.
                        Button(
                            onClick = openSettings,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                        ) { AccountDialogComposables.NotificationsButton(this) }
                    }
                }
            }
            else -> {
                // Re-reads whether Android lets the app post notifications. Rebuilt only when
                // context changes.
                val onClick = remember(context) {
                    { enabledState.value = NotificationManagerCompat.from(context).areNotificationsEnabled() }
                }
                // The enabled flag is refreshed only when this button is clicked; nothing in this
                // class reads the system setting on its own.
                TextButton(onClick = onClick, content = AccountComponents.buttonContent)
            }
        }
    }
}
