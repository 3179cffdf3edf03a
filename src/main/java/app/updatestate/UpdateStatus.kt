package app.updatestate

import com.zaltevik.feature.update.model.VersionInfo

/** Result of an update check, as UpdateChecker publishes it. */
sealed interface UpdateStatus {
    /** The version the status refers to; null when there is none. */
    fun versionInfo(): VersionInfo? = when (this) {
        is UpdateAvailable -> info
        is UpdateRequired -> info
        is UpToDateState -> info
        else -> null
    }

    /** A forced update, or an installed version below the minimum supported one, can't be dismissed. */
    fun isForced(): Boolean = this is UpdateRequired || this is UpToDateState
}

/** No check has found a newer version. */
data object LatestVersion : UpdateStatus

data class UpdateAvailable(val info: VersionInfo) : UpdateStatus

data class UpdateRequired(val info: VersionInfo) : UpdateStatus

/** The installed version is below [VersionInfo.minimumSupportedVersion]. */
data class UpToDateState(val info: VersionInfo) : UpdateStatus

data class UpdateFailed(val message: String) : UpdateStatus
