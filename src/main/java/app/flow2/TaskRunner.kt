package app.flow2

import android.content.Context
import app.printer.ui.coerceInFloat
import com.zaltevik.core.diagnostics.database.DiagnosticsDatabase_Impl
import com.zaltevik.printengine.queue.PrintQueueDatabase_Impl
import compose.logLine
import diagnostics.LogDatabase
import download.DownloadProgressState
import app.print3.DocumentEditorViewModel
import ipp.IppRequest
import kotlinx.coroutines.flow.update
import logging.LogCategory
import app.wallet.PointsViewModel
import printer.PrintCheck
import printer.PrintJob
import printjobs.PrintJobRecord
import app.models.PrintOptions
import app.print.jobs.PrintJobProcessor
import app.persistence.SessionManager
import storage.Balance
import app.print2.PrintViewModel

/**
 * Deferred action on [target]; [kind] selects which one runs when invoked.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * kind must match the target's type, because each branch casts target unchecked and a mismatch
     * throws ClassCastException; any kind outside 0 to 28 runs target as a PrintJob.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val p = target as DownloadProgressState
                // A total of zero or less reports 0 instead of dividing by zero; otherwise 512 of
                // 2048 bytes gives 0.25, clamped to at most 1.
                if (p.totalBytes <= 0L) {
                    0f
                } else {
                    coerceInFloat(p.bytesDone.toFloat() / p.totalBytes, 0f, 1f)
                }
            }

            2 -> {
                val k = target as SessionManager
                // If the encrypted preferences cannot be created, the failure is logged and a
                // private plain preferences file is returned instead.
                runCatching { k.createEncryptedPrefs() }
                    .onFailure { k.logger.log(LogCategory.AUTH, "encrypted storage unavailable; falling back to plain preferences", throwable = it) }
                    .getOrElse { k.context.getSharedPreferences("zaltevik_session_plain", Context.MODE_PRIVATE) }
            }

            7 -> { (target as Balance).amount() }
            8 -> PrintJobProcessor(target as PrintQueueDatabase_Impl)
            12 -> LogDatabase(target as DiagnosticsDatabase_Impl)
            // The callback's result must be a Number; it is clamped to 0..1, so 1.4 becomes 1.
            15 -> coerceInFloat(((target as () -> Any?).invoke() as Number).toFloat(), 0f, 1f)
            16 -> (target as PrintJobRecord).getProgress()
            17 -> ((target as IppRequest).progressState.value() as Number).toFloat()
            19 -> { (target as PrintViewModel).updateQuery(""); Unit }
            24 -> { (target as PointsViewModel).refresh(); Unit }
            25 -> { (target as PrintOptions).pages?.toString().orEmpty().logLine() }
            26 -> { target as Float }
            27 -> {
                val viewModel = target as DocumentEditorViewModel
                // The selection is cleared, while the deleting flag is toggled rather than reset.
                viewModel._is_selecting.update { false }
                viewModel._is_deleting.update {
                    !it
                }
                viewModel._selected_ids.update { emptySet() }
                Unit
            }
            28 -> { (target as PrintCheck).perform(); Unit }
            else -> { (target as PrintJob).perform(); Unit }
        }
    }
}
