package app.persistence

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit block that caches the signed-in user under [UserSessionCache]'s keys. A null
 * phone removes any phone cached before.
 */
class ProfilePreferencesWriter(
    private val id: String,
    private val name: String,
    private val email: String,
    private val phone: String?,
    private val memberSince: Long,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserSessionCache.CachedUserIdKey] = id
        preferences[UserSessionCache.CachedUserNameKey] = name
        preferences[UserSessionCache.CachedUserEmailKey] = email
        if (phone == null) preferences.remove(UserSessionCache.CachedUserPhoneKey) else preferences[UserSessionCache.CachedUserPhoneKey] = phone
        preferences[UserSessionCache.CachedMemberSinceKey] = memberSince
    }
}
