package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel the print foreground service posts its progress on. */
object PrintChannels {
    const val PROGRESS_CHANNEL_ID = "zaltevik.print.progress"

    /** Called before the channel is built; the channel carries all its settings, so there is nothing to set up first. */
    fun prepareChannels() {}

    /** A low-importance channel, so progress updates show without sound. */
    fun createChannel(): NotificationChannel =
        NotificationChannel(PROGRESS_CHANNEL_ID, "Print progress", NotificationManager.IMPORTANCE_LOW)

    /** Progress notifications don't badge the launcher icon. */
    fun configureChannel(channel: NotificationChannel) = channel.setShowBadge(false)

    fun registerChannel(channel: NotificationChannel) {
        channel.description = "Shows the progress of prints being sent to a printer"
    }
}
