package persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.persistence.installDataStore

/** The install_identity DataStore that holds the setup flags and the install id. */
fun Context.getInstallDataStore(): DataStore<Preferences> = installDataStore

/**
 * DataStore edit block that marks first-run setup as done at [version]: `setup_complete` becomes
 * true and `setup_version` holds the version.
 */
class SetupVersionWriter(
    private val version: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("setup_complete")] = true
        preferences[intPreferencesKey("setup_version")] = version
    }
}
