/*
 * Streams an update APK from a URL into the app cache as a cold flow of DownloadState values. It
 * emits Downloading once before any byte and again after each read, then Downloaded. A non-200
 * reply or an I/O error emits DownloadFailed instead. Each collection starts a fresh request and
 * rewrites the same file, and flowOn moves the work onto ioDispatcher.
 */
package app.update2

import android.content.Context
import app.updatestate.DownloadFailed
import app.updatestate.DownloadState
import app.updatestate.Downloaded
import app.updatestate.Downloading
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads an update APK into cache/updates/ (shared through the "<package>.updates" FileProvider)
 * (DI name update.DownloadRepository).
 */
class UpdateDownloader(private val context: Context, private val ioDispatcher: CoroutineDispatcher) {

    /** The installed version name; UpdateViewModel shows it as the current version. */
    fun getDownloadedVersionCode(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    operator fun invoke(url: String, versionName: String): Flow<DownloadState> = flow {
        val dir = File(context.cacheDir, "updates").apply { mkdirs() }
        val file = File(dir, "update-$versionName.apk")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Reading responseCode sends the request. A non-200 reply ends the flow before the
            // file is opened.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                emit(DownloadFailed("Download failed (HTTP ${connection.responseCode})."))
                return@flow
            }
            // This is -1 when the length is unknown, which Downloading.progress turns into 0.
            val total = connection.contentLengthLong
            var done = 0L
            emit(Downloading(done, total))
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        emit(Downloading(done, total))
                    }
                }
            }
            // It is emitted only after both streams are closed, so the file is complete when a
            // collector sees it.
            emit(Downloaded(file))
        } finally {
            connection.disconnect()
        }
    }.catch { e ->
        if (e !is IOException) throw e
        // Only an IOException becomes DownloadFailed. Cancellation and every other error still
        // propagate to the collector.
        emit(DownloadFailed(e.message ?: "Download failed."))
    }.flowOn(ioDispatcher)
}
