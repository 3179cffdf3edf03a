/*
 * Stand-in for ML Kit's document scanner (see GmsDocumentScannerOptions.kt): the client. Its start intent asks
 * Play services' scanner activity (ACTION_SCAN_DOCUMENT) for a scan; the scanner answers the activity with
 * RESULT_OK and a GmsDocumentScanningResult under "extra_scanning_result", or RESULT_CANCELED.
 */
package com.google.mlkit.vision.documentscanner

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface GmsDocumentScanner {
    fun getStartScanIntent(activity: Activity): Task<IntentSender>
}

object GmsDocumentScanning {
    @JvmStatic
    fun getClient(options: GmsDocumentScannerOptions): GmsDocumentScanner = object : GmsDocumentScanner {
        override fun getStartScanIntent(activity: Activity): Task<IntentSender> {
            val intent = Intent("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT")
                .setPackage("com.google.android.gms")
                .putExtra("boolean_extra_gallery_import_allowed", options.isGalleryImportAllowed)
                .putExtra("int_array_extra_result_formats", options.resultFormats)
            val pending = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            return Tasks.forResult(pending.intentSender)
        }
    }
}
