package app.updatestate

import java.io.File

/** Progress of the APK download that UpdateDownloader emits. */
sealed interface DownloadState

data object Idle : DownloadState

/** totalBytes is -1 when the server sends no length. */
data class Downloading(val downloadedBytes: Long, val totalBytes: Long) : DownloadState {
    val progress: Float get() = if (totalBytes > 0) downloadedBytes.toFloat() / totalBytes else 0f
}

data class Downloaded(val file: File) : DownloadState

data class DownloadFailed(val message: String) : DownloadState
