/*
 * Drives the update screen by combining the update checker's flows and the results of its own
 * actions into one UpdateUiState flow. On creation it mirrors the checker's status and last-check
 * time and starts a check. A finished download resets the status and hands the APK to the system
 * installer.
 */
package app.update3

import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.update.UpdateChecker
import app.updatestate.Downloaded
import app.updatestate.Idle
import app.updatestate.LatestVersion
import app.updatestate.UpToDateState
import app.updatestate.UpdateAvailable
import app.updatestate.UpdateFailed
import app.updatestate.UpdateRequired
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateViewModel(val manager: UpdateChecker) : ViewModel() {
    /**
     * Job collecting the current download flow; only its isActive is read, to refuse a second
     * download while one runs.
     */
    private var installJob: Job? = null
    
    val uiState = MutableStateFlow(
        UpdateUiState(
            status = LatestVersion,
            download = Idle,
            checking = false,
            installedVersionName = manager.downloadedVersionCode.value,
            installedVersionCode = manager.installedVersionCode.value.toLong(),
            lastCheckedAt = null,
            needsInstallPermission = false,
            manualCheckResult = null
        )
    )
    val state: StateFlow<UpdateUiState> = uiState.asStateFlow()

    init {
        // Each collector overwrites only its own field, so it never undoes changes made by the
        // action methods.
        manager.updateStateFlow.onEach { s ->
            uiState.update { it.copy(status = s) }
        }.launchIn(viewModelScope)
        
        manager.latestVersionFlow.onEach { checkedAt ->
            uiState.update { it.copy(lastCheckedAt = checkedAt) }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            manager.checkForUpdates()
        }
    }

    suspend fun updateStatusJob() {
        uiState.update { it.copy(checking = true, manualCheckResult = null) }

        val result = manager.fetchUpdateStatus()

        // The when is a value with no else branch, so a new result type will not compile until it
        // gets a message here.
        uiState.update { current ->
            current.copy(
                checking = false,
                manualCheckResult = when (result) {
                    is LatestVersion -> "You're on the latest version (${manager.downloadedVersionCode.value})."
                    is UpdateRequired -> "Version ${result.info.versionName} is required."
                    is UpdateAvailable -> "Version ${result.info.versionName} is available."
                    is UpToDateState -> "This version is no longer supported."
                    is UpdateFailed -> result.message
                }
            )
        }
    }

    /** The about screen's "Check for updates"; a check already running is not started again. */
    fun checkForUpdate() {
        // checking is set inside the coroutine; Main.immediate dispatch means a main-thread call
        // sets it before launch returns.
        if (uiState.value.checking) return
        viewModelScope.launch { updateStatusJob() }
    }

    fun dismissUpdate() {
        val current = manager.updateState
        val version = current.value.versionInfo()
        // A forced update cannot be dismissed; otherwise its versionCode is stored and the status
        // reset so the prompt closes.
        if (!current.value.isForced() && version != null) {
            manager.prefs.value.edit().putInt(PREF_DISMISSED_VERSION_CODE, version.versionCode).apply()
            current.value = LatestVersion
        }

        uiState.update { it.copy(download = Idle) }
    }

    fun startDownload() {
        val status = uiState.value.status
        val version = status.versionInfo() ?: return
        
        if (installJob?.isActive == true) return

        // Below API 26 there is no per-app install permission to check, so installing is taken as
        // allowed.
        val canInstall = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.appContext.packageManager.canRequestPackageInstalls()
        } else true

        if (!canInstall) {
            uiState.update { it.copy(needsInstallPermission = true) }
            return
        }

        installJob = manager.downloads.invoke(version.apkUrl, version.versionName)
            .onEach { downloadState ->
                uiState.update { it.copy(download = downloadState) }
                if (downloadState is Downloaded) {
                    val file = downloadState.file
                    // The status is reset so it no longer offers the update whose APK is now being
                    // installed.
                    manager.updateState.value = LatestVersion

                    val context = manager.appContext
                    // The authority must match a FileProvider declared for this app, and the file
                    // must lie in its configured paths, or this call throws.
                    val uri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.updates",
                        file
                    )

                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "application/vnd.android.package-archive")
                        // The read grant lets the installer open the content URI, and NEW_TASK is
                        // required to start an activity from a non-Activity context.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        const val PREF_DISMISSED_VERSION_CODE = "dismissed_version_code"
    }
}
