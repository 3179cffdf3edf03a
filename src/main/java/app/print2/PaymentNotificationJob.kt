/*
 * Acts once on the current print result held in the observed state. On success it shows a snackbar
 * with the charged amount and may post a payment notification. It then resets the view model's
 * state to Loading and passes the new job id to onDone. On error it shows the message and resets
 * the state, and any other result does nothing. showSnackbar suspends until the snackbar is
 * dismissed or times out, so every later step waits for that.
 */
package app.print2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.flow.update

class PaymentNotificationJob(
    val messenger: SnackbarHostState,
    val context: Context,
    val orderHolder: PrintViewModel2,
    val onDone: (String) -> Unit,
    val state: State<PrintResult>
) {

    suspend operator fun invoke() {
        when (val result = state.value) {
            is SuccessResult -> {
                // Costs of zero or less show as "₹0.00"; otherwise paise become rupees, so 1250
                // becomes "₹12.50".
                val cost = result.result.costPaise.takeIf { it > 0 }?.let { String.format("₹%.2f", it / 100.0) } ?: "₹0.00"
                messenger.showSnackbar("Print order re-placed! $cost deducted from wallet.")

                val order = result.result

                // Each setting defaults to true when it has never been written, so notifications
                // are on unless the user turned them off.
                val prefs = context.applicationContext.getSharedPreferences("zaltevik_notification_settings", Context.MODE_PRIVATE)
                val printCompleted = prefs.getBoolean("print_completed", true)
                val printFailed = prefs.getBoolean("print_failed", true)
                val payments = prefs.getBoolean("payments", true)
                if (payments)
                {
                    // Formats costPaise without the positive check used for the snackbar text, so
                    // 1250 gives "₹12.50".
                    val amountStr: String = String.format("₹%.2f", order.costPaise / 100.0)
                    // The launch intent can be null, and then the notification is posted with no
                    // tap action.
                    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    val b = NotificationCompat.Builder(context, "zaltevik.payment")
                        .setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle("${order.pointsDeducted} points deducted ($amountStr)")
                        .setContentText("Reprint of ${order.documentName}")
                        .setSubText("Order #${order.orderCode}")
                        .setAutoCancel(true)
                        .setCategory(Notification.CATEGORY_STATUS)
                        // default priority
                        .setPriority(0)
                        .setContentIntent(intent?.let {
                            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        })
                    // The id comes only from the order code, so a second notification for the same
                    // order replaces the first.
                    val id = "zaltevik.payment${order.orderCode}".hashCode()
                    val nm = context.getSystemService(NotificationManager::class.java)
                    nm?.notify(id, b.build())
                }
                // Resetting to Loading means a later run of this job falls into the else branch
                // instead of repeating the snackbar and notification.
                orderHolder._state.update { PrintResult.Loading }
                onDone(result.newJobId)
            }
            is ErrorResult -> {
                messenger.showSnackbar("Could not reorder: ${result.message}")
                orderHolder._state.update { PrintResult.Loading }
            }
            else -> Unit
        }
    }
}
