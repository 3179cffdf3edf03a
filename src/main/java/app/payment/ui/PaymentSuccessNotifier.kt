/*
 * Posts a high-priority system notification when the payment state reports success, stating the
 * credited amount capped at the current balance. It reads both Compose states once, returns early
 * if the user's payments preference is off, builds the message, and adds a tap action that reopens
 * the app when a launch intent exists. The notification is posted under an id taken from the
 * clock.
 */
package app.payment.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.core.app.NotificationCompat
import app.models.Balance
import payment.BuyPointsUiState
import payment.PaymentStatus

suspend fun PaymentSuccessNotifier(
    context: Context,
    paymentState: State<BuyPointsUiState>,
    balanceState: State<Balance>
) {
    // Only notify once the top-up has succeeded
    if (paymentState.value.phase == PaymentStatus.Success) {
        // Both values are scaled by 10 and then divided by 100 for display, so 25 credited points
        // shows as ₹2.50.
        var amountPaise = (paymentState.value.creditedPoints * 10)
        val finalBalance = (balanceState.value.points * 10)
        // The amount is capped at the balance, so with 50 credited points and a balance of 30 the
        // amount 500 becomes 300.
        if (amountPaise > finalBalance) {
            amountPaise = finalBalance
        }

        val prefs = context.applicationContext.getSharedPreferences("zaltevik_notification_settings", Context.MODE_PRIVATE)
        val printCompleted = prefs.getBoolean("print_completed", true)
        val printFailed = prefs.getBoolean("print_failed", true)
        // Missing keys default to true, so payment notifications are on until the user turns them
        // off.
        val paymentsEnabled = prefs.getBoolean("payments", true)

        // Respect the user's payment notification setting
        if (!paymentsEnabled) return
        
        // Dividing by 100.0 keeps the paise, so 305 is formatted as ₹3.05 and not ₹3.00.
        val formattedAmount = String.format("₹%.2f", amountPaise / 100.0)
        val message = "Your payment of ${formattedAmount} is successfully added in Papyra wallet."

        val builder = NotificationCompat.Builder(context, "zaltevik.payment")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("Payment Successful!")
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(message + " You can now use it across all Papyra kiosks."))
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // This can be null, and then the notification is posted without a tap action.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launchIntent != null) {
            launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request code 0.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            builder.setContentIntent(pendingIntent)
        }

        val notification = builder.build()
        // The id falls in 0..99999, and posting with an id that is still shown replaces that
        // notification.
        val notificationId = (System.currentTimeMillis() % 100000).toInt()

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // If the service lookup returns null, nothing is posted.
        notificationManager?.notify(notificationId, notification)
    }
}
