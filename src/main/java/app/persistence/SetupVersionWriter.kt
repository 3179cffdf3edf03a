package app.persistence

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit block that marks setup finished at [version] in the install data store.
 */
class SetupVersionWriter(private val version: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[InstallIdRepository.SETUP_VERSION_KEY] = version
        preferences[InstallIdRepository.SETUP_COMPLETE_KEY] = true
    }
}
