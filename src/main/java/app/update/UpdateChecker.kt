/*
 * Fetches the latest version info, compares it with the installed version code and publishes the
 * resulting status through updateStateFlow. checkForUpdates and fetchUpdateStatus both fetch on
 * the repository's dispatcher, stamp latestVersionFlow, run evaluateUpdate, then store and return
 * the status; only fetchUpdateStatus ignores a stored dismissal and clears it.
 */
package app.update

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.update2.UpdateDownloader
import app.update.data.VersionRepository
import app.updatestate.LatestVersion
import app.updatestate.UpToDateState
import app.updatestate.UpdateAvailable
import app.updatestate.UpdateFailed
import app.updatestate.UpdateRequired
import app.updatestate.UpdateStatus
import com.zaltevik.feature.update.model.VersionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class UpdateChecker(
    val appContext: Context,
    private val versions: VersionRepository,
    val downloads: UpdateDownloader,
) {
    val updateState = MutableStateFlow<UpdateStatus>(LatestVersion)
    val updateStateFlow: StateFlow<UpdateStatus> = updateState.asStateFlow()

    // Time of the last successful check, in epoch milliseconds.
    private val latestVersionInfo = MutableStateFlow<Long?>(null)
    val latestVersionFlow: StateFlow<Long?> = latestVersionInfo.asStateFlow()

    /**
     * Read from the installed package on first access, then cached for the life of this checker.
     */
    val installedVersionCode = lazy(LazyThreadSafetyMode.NONE) {
        PackageInfoCompat.getLongVersionCode(appContext.packageManager.getPackageInfo(appContext.packageName, 0))
    }

    val downloadedVersionCode = lazy(LazyThreadSafetyMode.NONE) {
        downloads.getDownloadedVersionCode()
    }

    val prefs = lazy(LazyThreadSafetyMode.NONE) {
        appContext.getSharedPreferences("app_update", Context.MODE_PRIVATE)
    }

    suspend fun checkForUpdates(): UpdateStatus {
        // Runs the fetch on the repository's dispatcher; a null result returns at once, leaving
        // the timestamp and updateState unchanged.
        val versionInfo = withContext(versions.ioDispatcher) { versions.fetchLatest() }
            ?: return UpdateFailed("Couldn't check for updates.")

        latestVersionInfo.value = System.currentTimeMillis()

        val status = evaluateUpdate(versionInfo, suppressIfAlreadyDownloaded = true)

        updateState.value = status

        return status
    }

    suspend fun fetchUpdateStatus(): UpdateStatus {
        val versionInfo = withContext(versions.ioDispatcher) { versions.fetchLatest() }
            ?: return UpdateFailed("Couldn't reach the update server. Check your connection.")

        latestVersionInfo.value = System.currentTimeMillis()

        val status = evaluateUpdate(versionInfo, suppressIfAlreadyDownloaded = false)

        // A manual check clears any earlier dismissal.
        if (status is UpdateAvailable) {
            // -1 matches the default used when reading, so any later version code passes the
            // dismissal check in evaluateUpdate; apply() updates memory at once and writes to disk
            // in the background.
            prefs.value.edit().putInt("dismissed_version_code", -1).apply()
        }

        updateState.value = status

        return status
    }

    private fun evaluateUpdate(versionInfo: VersionInfo, suppressIfAlreadyDownloaded: Boolean): UpdateStatus {
        val installed = installedVersionCode.value

        if (installed < versionInfo.minimumSupportedVersion) {
            return UpToDateState(versionInfo)
        }

        // Example: with dismissed_version_code 42, version 42 falls through to LatestVersion when
        // dismissals are honoured, while 43, or any version reached from fetchUpdateStatus, yields
        // UpdateAvailable. forceUpdate takes precedence over any dismissal.
        if (installed < versionInfo.versionCode) {
            if (versionInfo.forceUpdate) {
                return UpdateRequired(versionInfo)
            }

            // Skip versions the user already dismissed, unless dismissals are ignored.
            if (!suppressIfAlreadyDownloaded ||
                prefs.value.getInt("dismissed_version_code", -1) < versionInfo.versionCode
            ) {
                return UpdateAvailable(versionInfo)
            }
        }

        return LatestVersion
    }
}
