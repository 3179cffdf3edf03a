package app.flow2

import android.content.Context
import com.zaltevik.core.diagnostics.database.DiagnosticsDatabase_Impl
import app.logdb.LogDatabase
import app.print3.DocumentEditorViewModel
import kotlinx.coroutines.flow.update
import app.logexport.LogCategory
import app.wallet.PointsViewModel
import app.persistence.SessionManager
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
     * throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            2 -> {
                val k = target as SessionManager
                // If the encrypted preferences cannot be created, the failure is logged and a
                // private plain preferences file is returned instead.
                runCatching { k.createEncryptedPrefs() }
                    .onFailure { k.logger.logWarn(LogCategory.AUTH, "encrypted storage unavailable; falling back to plain preferences", throwable = it) }
                    .getOrElse { k.context.getSharedPreferences("zaltevik_session_plain", Context.MODE_PRIVATE) }
            }

            12 -> LogDatabase(target as DiagnosticsDatabase_Impl)
            // The callback's result must be a Number; it is clamped to 0..1, so 1.4 becomes 1.
            15 -> ((target as () -> Any?).invoke() as Number).toFloat().coerceIn(0f, 1f)
            19 -> { (target as PrintViewModel).setQuery(""); Unit }
            24 -> { (target as PointsViewModel).refresh(); Unit }
            26 -> { target as Float }
            27 -> {
                val viewModel = target as DocumentEditorViewModel
                // The selection is cleared, while the deleting flag is toggled rather than reset.
                viewModel.isSelecting.update { false }
                viewModel.isDeleting.update {
                    !it
                }
                viewModel.selectedIds.update { emptySet() }
                Unit
            }
            // Kinds 0, 7, 8, 16, 17, 25, 28 and the default (a PrintJob's perform) name types or members that exist
            // nowhere; they are in src/main/raw/app/flow2/TaskRunner.kt with the library kinds.
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
