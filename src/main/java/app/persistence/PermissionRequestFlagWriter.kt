package app.persistence

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * DataStore edit block that stores a `true` flag under the `requested_<permission>`
 * Preferences key.
 */
internal class PermissionRequestFlagWriter(
    private val permission: String,
) : suspend (MutablePreferences) -> Unit {
    /**
     * The permission string is part of the key name, so each permission has its own flag. Writing
     * it again leaves it true.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("requested_$permission")] = true
    }
}
