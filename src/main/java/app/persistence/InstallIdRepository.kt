/*
 * Reads or creates a per-install identifier in the install_identity DataStore and exposes two
 * setup values as flows. getOrCreateInstallId checks an in-memory cache first, then the stored
 * value. It generates and writes a new random id only when neither holds one. A mutex serializes
 * that path, so concurrent first callers all receive the same id.
 */
package app.persistence

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.security.SecureRandom

/**
 * Keeps the per-install identifier and setup flags in a dedicated DataStore.
 */
public class InstallIdRepository(val context: Context) {
    private val mutex: Mutex = Mutex()
    @Volatile
    private var cachedInstallId: String? = null

    /**
     * An IOException while reading becomes an empty snapshot, so setupComplete reads false,
     * setupVersion reads 0 and the id lookup finds nothing. Any other error propagates.
     */
    private val installIdFlow: Flow<Preferences> = context.installDataStore
        .data
        .catch { error -> if (error is IOException) emit(emptyPreferences()) else throw error }

    public val setupComplete: Flow<Boolean> = installIdFlow.map { it[SETUP_COMPLETE_KEY] ?: false }

    public val setupVersion: Flow<Int> = installIdFlow.map { it[SETUP_VERSION_KEY] ?: 0 }

    public suspend fun getOrCreateInstallId(): String {
        cachedInstallId?.let { return it }
        mutex.withLock {
            // Re-checked under the lock because another caller may have filled the cache while
            // this one waited.
            cachedInstallId?.let { return it }
            val existing = installIdFlow.first()[INSTALL_ID_KEY]
            if (!existing.isNullOrBlank()) {
                cachedInstallId = existing
                return existing
            }

            val generated = ByteArray(32)
            SecureRandom().nextBytes(generated)
            // 32 random bytes encode to 43 URL-safe characters with no padding or line breaks.
            val encoded = Base64.encodeToString(generated, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            context.installDataStore.edit { prefs ->
                prefs[INSTALL_ID_KEY] = encoded
            }
            cachedInstallId = encoded
            return encoded
        }
    }

    companion object {
        val INSTALL_ID_KEY: Preferences.Key<String> = stringPreferencesKey("install_id")
        val SETUP_COMPLETE_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("setup_complete")
        val SETUP_VERSION_KEY: Preferences.Key<Int> = intPreferencesKey("setup_version")
    }
}
