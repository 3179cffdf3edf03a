/*
 * Immutable snapshot of the update screen that the view model replaces through copy whenever any
 * field changes.
 */
package app.update3

import app.updatestate.DownloadState
import app.updatestate.UpdateStatus

data class UpdateUiState(
    val status: UpdateStatus,
    val download: DownloadState,
    val checking: Boolean,
    val installedVersionName: String,
    val installedVersionCode: Long,
    val lastCheckedAt: Long?,
    val needsInstallPermission: Boolean,
    val manualCheckResult: String?,
)
