/*
 * Runs the print queue as a foreground service. Each start command posts a first "Preparing your
 * print" notification, promotes the service to the foreground, and then launches a collector that
 * redraws that same notification from the queue's currentJobState. A start with ACTION_STOP
 * removes the notification and stops the service instead. The coroutine scope runs on the main
 * thread and is cancelled in onDestroy.
 */
package com.zaltevik.printengine.queue

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.logexport.LogCategory
import app.logexport.Logger2
import app.print.PrintJob
import app.print.jobs.PrintJobQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notifications.PrintChannels

/**
 * Keeps the process alive while the print queue works, showing the running job's progress on the
 * [PrintChannels] channel. The action [ACTION_STOP] ends it.
 */
class PrintForegroundService : Hilt_PrintForegroundService() {
    lateinit var printQueue: PrintJobQueue
    lateinit var logger: Logger2

    /**
     * With SupervisorJob, one failed child does not cancel the scope or the other collectors.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is not a stop request, so it takes the start path below.
        if (intent?.action == ACTION_STOP) {
            logger.logInfo(LogCategory.JOB, "print foreground service stopping")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            // START_NOT_STICKY on both paths: the system does not recreate the service after
            // killing it.
            return START_NOT_STICKY
        }
        val first = notification(null)
        // The typed startForeground overload exists from API 29; earlier versions use the untyped
        // call.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, first, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, first)
        }
        scope.launch {
            printQueue.currentJobState.collect { job ->
                getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification(job))
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        isRunning.set(false)
        super.onDestroy()
    }

    /**
     * Both startForeground and notify use NOTIFICATION_ID, so every update replaces the one
     * ongoing notification.
     */
    private fun notification(job: PrintJob?): Notification {
        val builder = Notification.Builder(this, PrintChannels.PROGRESS_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setOngoing(true)
            .setContentTitle(job?.documentName ?: "Printing")
            .setContentText(job?.state?.label ?: "Preparing your print")
        // A bar is drawn only when the job knows its total size. For example, progress 0.375 shows
        // 37 of 100, since toInt truncates; otherwise no bar is shown.
        if (job != null && job.bytesTotal > 0) builder.setProgress(100, (job.progress * 100).toInt(), false)
        return builder.build()
    }

    companion object {
        const val ACTION_STOP = "com.zaltevik.printengine.action.STOP"
        private const val NOTIFICATION_ID = 4101

        /** Set when the app asks the service to start and cleared when it asks it to stop. */
        @JvmField
        val isRunning = AtomicBoolean(false)
    }
}
