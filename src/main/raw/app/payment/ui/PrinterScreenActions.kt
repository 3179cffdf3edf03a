/*
 * Runs one of three actions chosen by kind, reading four untyped slots that each branch casts to
 * the types it needs. Any other kind does nothing and returns Unit. Kind 1 writes reset values
 * into four state holders. Kind 4 checks that a work spec exists and is unfinished, then, under
 * the processor lock, moves its enqueued entry into the foreground map and starts a foreground
 * service. It then sends ACTION_NOTIFY to SystemForegroundService. Kind 5 runs the memory check,
 * Play services check and PendingIntent creation in turn; the first failure yields a failed Task
 * and skips the later steps.
 */
package app.payment.ui

import android.app.Activity
import android.app.ActivityManager
import app.wallet.PrintItem
import app.wallet.PrintStatusFilter
import state.StateHolder
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.work.impl.foreground.SystemForegroundService
import app.compose.EnqueuedWork
import app.compose.ProcessorImpl
import app.ui2.IconLibrary
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzd
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmk
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzml
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmm
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznu
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzrn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import compat.ServiceStarter
import docscan.DocumentScanner
import docscan.ScannerCallbacks
import foreground.ForegroundIntents
import gms.GmsVersionProvider
import scanerror.ScannerException
import scaninit.ScannerInit
import scanoptions.ScanConfig
import work.ForegroundNotice
import work.Logger2
import workutil.WakeLockFactory
import workutil.WorkRunner
import java.util.UUID

// Kind 1 resets the print-history filters to types that exist nowhere (PrintStatusFilter, PrintItem).
// Library code merged into PrinterScreenActions (see README, "Files moved aside"): kind 4 is androidx.work's
// move of a running work to the foreground (Processor.startForeground and the foreground updater); the middle of
// kind 5 is ML Kit's document scanner client (GmsDocumentScannerImpl.getStartScanIntent), which the app reaches
// through GmsDocumentScanning.getClient(options).getStartScanIntent(activity).
class PrinterScreenActions private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // The result type differs by kind: kind 1 falls through to Unit, kind 4 returns null, and
        // kind 5 returns a Task.
        when (kind) {
            // Each slot must hold a StateHolder, or the cast throws. The last two holders are
            // cleared rather than set to enum values.
            1 -> {
                (first as StateHolder).value = PrintStatusFilter.ALL
                (second as StateHolder).value = PrintItem.ALL_TIME
                (third as StateHolder).value = null
                (fourth as StateHolder).value = ""
            }
            4 -> {
                // The slot order for this kind is context, runner, work id, notice. A mismatched
                // slot throws ClassCastException before any work is touched.
                val context = first as Context
                val workRunner = second as WorkRunner
                val uuid = third as UUID
                val foregroundInfo = fourth as ForegroundNotice
                val uuid2 = uuid.toString()
                val workSpec = workRunner.database.getWorkSpec(uuid2)
                // A missing or finished spec throws before the lock is taken, so nothing is moved
                // and no service or notify intent is started.
                if (workSpec == null || workSpec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = workRunner.processor as ProcessorImpl
                // The entry is removed from enqueued and put into foreground within one hold of
                // processor.lock. Other code locking it cannot see the entry in neither map.
                synchronized(processor.lock) {
                    Logger2.get().info(
                        ProcessorImpl.TAG, "Moving WorkSpec ($uuid2) to the foreground"
                    )
                    // Removal returns null when the id is not in enqueued, for example on a second
                    // call for an id already moved. The block is then skipped, but the notify
                    // intent below is still sent.
                    val workRunner2 = processor.enqueued.remove(uuid2) as EnqueuedWork?
                    if (workRunner2 != null) {
                        // The wake lock is created and acquired only when none is held, so
                        // successive moves share one lock.
                        if (processor.wakeLock == null) {
                            val newWakeLock = WakeLockFactory.newWakeLock(processor.context, "ProcessorForegroundLck")
                            processor.wakeLock = newWakeLock
                            newWakeLock.acquire()
                        }
                        processor.foreground[uuid2] = workRunner2
                        // This intent is keyed by the generational id of the enqueued work's id.
                        // The notify intent below uses the spec read from the database.
                        val intent = ForegroundIntents.startForeground(
                            processor.context, IconLibrary.generationalId(workRunner2.workId), foregroundInfo
                        )
                        ServiceStarter.startForegroundService(processor.context, intent)
                    }
                }
                val generationalId = IconLibrary.generationalId(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                // ACTION_NOTIFY carries the notice's id, service type and notification, plus the
                // spec id and generation.
                context.startService(intent)
                return null
            }
            5 -> {
                // This kind reads the activity from second and the scan config from fourth.
                val activity = second as Activity
                run {
                    val scanner = DocumentScanner(fourth as ScanConfig)
                    // Both clocks are read once, so whichever check fails, recordError reports the
                    // same start times.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val currentTimeMillis = System.currentTimeMillis()
                    val applicationContext = activity.applicationContext
                    val async = scanner.metrics
                    val zznu = zznu()
                    zznu.zze(scanner.scanOptions)
                    val zzmmVar = zzmm()
                    zzmmVar.zzc(zznu.zzg())
                    val zze = zzrn.zze(zzmmVar)
                    // The UI-create event is logged before any check, so it is recorded even when
                    // the request then fails.
                    async.zzc(zze, zzml.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE)
                    var task: Task<IntentSender>? = null
                    // Without the activity service the memory check is skipped entirely, and the
                    // request continues as if RAM were enough.
                    val activityManager =
                        applicationContext.getSystemService("activity") as ActivityManager?
                    if (activityManager != null) {
                        val memoryInfo = ActivityManager.MemoryInfo()
                        activityManager.getMemoryInfo(memoryInfo)
                        // totalMem is in bytes, so dividing by 1024 three times gives GiB. For
                        // example, 2147483648 gives 2.0 and passes, while 1610612736 gives 1.5 and
                        // fails with LOW_MEMORY and code 18.
                        val f = memoryInfo.totalMem / 1024.0f / 1024.0f / 1024.0f
                        val s = "total RAM (GB) = $f"
                        // The message string is always built, but it is printed only when that
                        // tag's level is loggable.
                        if (Log.isLoggable("GmsDocumentScannerImpl", 3)) {
                            Log.d("GmsDocumentScannerImpl", s)
                        }
                        if (f < 1.7f) {
                            scanner.recordError(zzmk.LOW_MEMORY, elapsedRealtime, currentTimeMillis)
                            task = Tasks.forException(
                                ScannerException(
                                    "Device RAM is below the minimal requirement for this feature: 1.7 GB",
                                    18
                                )
                            )
                        }
                    }
                    if (task == null) {
                        // The flag is shared on DocumentScanner, so ScannerInit runs with the key
                        // of the first scanner that gets here. Later scanners skip it whatever
                        // their key.
                        if (!DocumentScanner.initialized) {
                            ScannerInit.initialize(applicationContext, scanner.key)
                            DocumentScanner.initialized = true
                        }
                        val gmsVersion = GmsVersionProvider.apkVersion(applicationContext)
                        val s2 = "gmsVersion=$gmsVersion"
                        if (Log.isLoggable("GmsDocumentScannerImpl", 3)) {
                            Log.d("GmsDocumentScannerImpl", s2)
                        }
                        var isDocScanActivityAvailable = false
                        // Below 233900000 the flag stays false without querying the package
                        // manager. Such versions fail with code 14, just like a newer version
                        // lacking the activity.
                        if (gmsVersion >= 233900000) {
                            val packageManager = applicationContext.packageManager
                            // resolveActivity returns null when nothing in that package handles
                            // the action, which leaves the flag false.
                            isDocScanActivityAvailable = Intent()
                                .setPackage("com.google.android.gms")
                                .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT")
                                .resolveActivity(packageManager) != null
                            val s3 = "isDocScanActivityAvailable=$isDocScanActivityAvailable"
                            if (Log.isLoggable("GmsDocumentScannerImpl", 3)) {
                                Log.d("GmsDocumentScannerImpl", s3)
                            }
                        }
                        if (!isDocScanActivityAvailable) {
                            scanner.recordError(zzmk.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis)
                            task = Tasks.forException(
                                ScannerException(
                                    "Feature not available in the current version of the Google Play services",
                                    14
                                )
                            )
                        }
                    }
                    if (task == null) {
                        val scannerCallbacks = ScannerCallbacks()
                        // The callbacks binder is wrapped in a Bundle that is attached under the
                        // same key after the other extras are merged.
                        val bundle = Bundle()
                        bundle.putBinder("bundle_binder_extra_callbacks", scannerCallbacks)
                        val intent = Intent(activity, GmsDocumentScanningDelegateActivity::class.java)
                            .putExtra("boolean_extra_request_uris_in_result_intent", true)
                        // Options are built on a separate Intent and copied in with putExtras, so
                        // the delegate intent keeps its own result-URI flag too.
                        val intent1 = Intent()
                            .putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null)
                            .putExtra("int_extra_default_capture_mode", 1)
                            .putExtra("boolean_extra_flash_mode_change_allowed", true)
                        // Page limit, result formats and the four feature flags come from the
                        // config. The initial image list is null, the page-edit listener is off,
                        // and gallery import and flash changes are always allowed.
                        val config = scanner.config
                        var intent2 = intent.putExtras(
                            intent1.putExtra("boolean_extra_gallery_import_allowed", true)
                                .putExtra("int_extra_page_limit_max", config.pageLimit)
                                .putExtra("boolean_extra_page_edit_listener_enabled", false)
                                .putExtra("int_array_extra_result_formats", config.formats)
                                .putExtra("boolean_extra_enable_all_new_features_by_default", config.enableAllFeatures)
                                .putExtra("boolean_extra_filter_allowed", config.filterAllowed)
                                .putExtra("boolean_extra_shadow_removal_allowed", config.shadowRemovalAllowed)
                                .putExtra("boolean_extra_stain_removal_allowed", config.stainRemovalAllowed)
                        ).setFlags(1).putExtra("bundle_binder_extra_callbacks", bundle)
                        // The intent is rewritten through d and pointed straight at the scanning
                        // activity only when the calling app is itself com.google.android.gms.
                        // Every other app keeps the delegate component.
                        if (applicationContext.packageName == "com.google.android.gms") {
                            intent2 = GmsDocumentScanningDelegateActivity.d(applicationContext, intent2)
                                .setComponent(ComponentName(
                                    "com.google.android.gms",
                                    "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity"
                                ))
                        }
                        // requestCounter is post-incremented, so each request uses the current
                        // value as its request code and leaves the next value for the following
                        // call.
                        val pendingIntent = zzd.zza(activity, DocumentScanner.requestCounter++, intent2, 67108864, 0)
                        // A null PendingIntent records UNKNOWN_ERROR and fails with code 13.
                        // Otherwise its IntentSender becomes the successful result.
                        if (pendingIntent == null) {
                            scanner.recordError(zzmk.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis)
                            task = Tasks.forException(
                                ScannerException("Failed to create IntentSender", 13)
                            )
                        } else {
                            task = Tasks.forResult(pendingIntent.intentSender)
                        }
                    }
                    // Every path above assigns task, so callers always get a Task, either failed
                    // or holding the IntentSender.
                    return task
                }
            }
        }
        return Unit
    }
}
