package com.zaltevik.print

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.logexport.Logger2

import app.persistence.SessionManager

import app.print.PrintJob

import app.print.jobs.ForegroundWorkCallback
import app.print.jobs.PrintJobQueue

import app.printing.ConfigRepository
import app.printing.DocumentStore
import app.printing.PrintHistoryRepository

import notifications.PrintChannels

import app.logexport.LogCategory

import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import android.app.NotificationManager
import android.content.Intent
import android.os.Build

import com.zaltevik.printengine.queue.PrintForegroundService
import com.razorpay.Checkout

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp
class ZaltevikApplication : Hilt_ZaltevikApplication(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var tokenStore:    SessionManager
    @Inject lateinit var scope:         CoroutineScope

    @Inject lateinit var printQueue: PrintJobQueue
    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var localDocuments: DocumentStore
    @Inject lateinit var printHistory: PrintHistoryRepository

    @Inject lateinit var logger: Logger2

    /**
     * Gives WorkManager the Hilt factory, so workers are built with injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()

        // Log uncaught exceptions before handing them on to the previous default handler.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // runCatching keeps a failing logger from stopping the previous handler from running.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                logger.logError(LogCategory.APP, "Uncaught exception on thread ${thread.name}: ${throwable.message}", throwable = throwable)
            }
            // Pass the exception on to the previous default handler.
            defaultHandler?.uncaughtException(thread, throwable)
        }

        // Notification channels exist only from API 26, so this setup is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PrintChannels.prepareChannels()
            val channel = PrintChannels.createChannel()
            PrintChannels.configureChannel(channel)
            PrintChannels.registerChannel(channel)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        Checkout.preload(this)

        logger.logInfo(LogCategory.APP, "application started", mapOf(
            "version" to "1.3.8",
            "build" to "release",
        ))

        printQueue.callback = object : ForegroundWorkCallback {
            override fun startForegroundWork() {
                // The flag is set before the intent goes out, so a stop that arrives right after
                // this call still sees the service as running.
                PrintForegroundService.isRunning.set(true)
                ContextCompat.startForegroundService(
                    this@ZaltevikApplication,
                    Intent(this@ZaltevikApplication, PrintForegroundService::class.java)
                )
            }
            override fun stopForegroundWork() {
                // getAndSet clears the flag atomically, so only the first stop after a start sends
                // STOP; a repeated stop never launches the service just to stop it.
                if (PrintForegroundService.isRunning.getAndSet(false))
                    ContextCompat.startForegroundService(
                        this@ZaltevikApplication,
                        Intent(this@ZaltevikApplication, PrintForegroundService::class.java)
                            .setAction("com.zaltevik.printengine.action.STOP")
                    )
            }
            override fun onProgress(job: PrintJob) {}
        }

        // Runs without blocking onCreate; the steps run in this order, and local documents are
        // cleared last.
        scope.launch {
            tokenStore.runInScope()
            configRepository.warmUpIfNeeded()
            printHistory.runInScope()
            printQueue.runInScope()
            localDocuments.clearAll()
        }
    }
}
