package app.update.data

import com.zaltevik.feature.update.model.VersionInfo
import com.zaltevik.print.BuildConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the latest published version from the update server (DI name update.VersionRepository).
 * Callers switch to [ioDispatcher] themselves.
 */
class VersionRepository(val ioDispatcher: CoroutineDispatcher) {
    private val json = Json { ignoreUnknownKeys = true }

    /** Null when the server can't be reached or answers with something other than a version. */
    fun fetchLatest(): VersionInfo? {
        val connection = URL(VERSION_URL).openConnection() as HttpURLConnection
        return try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            json.decodeFromString(VersionInfo.serializer(), connection.inputStream.bufferedReader().use { it.readText() })
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            // A body that isn't a VersionInfo (SerializationException is an IllegalArgumentException).
            null
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        // The first commit names no update URL; BuildConfig.API_URL is the only host nothing else reads. The system
        // property "zaltevik.update.url", where a run sets it, points the check at another version file.
        val VERSION_URL: String get() = System.getProperty("zaltevik.update.url") ?: (BuildConfig.API_URL + "/version.json")
    }
}
