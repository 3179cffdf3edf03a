/*
 * Exposes the cached sign-in profile and balances as flows read from a per-process preferences
 * DataStore. All flows share one upstream that turns a read IOException into empty preferences, so
 * each value then reads as null. The companion holds the keys, which fix each entry's name and
 * type.
 */
package app.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

/** The profile cache's DataStore; one per process, like [installDataStore]. */
val Context.profileDataStore: DataStore<Preferences> by preferencesDataStore(name = "profile_preferences")

/**
 * The cached profile and balance (the DI's storage.ProfilePreferencesStore). A read failure gives
 * empty preferences, so every flow falls back to null.
 */
class UserSessionCache(val context: Context) {
    // catch sits right after data, so only read failures are handled: an IOException becomes one
    // empty emission, and any other error is rethrown to the collector.
    private val data: Flow<Preferences> = context.profileDataStore.data
        .catch { error -> if (error is IOException) emit(emptyPreferences()) else throw error }

    val rememberedEmailFlow: Flow<String?> = data.map { it[RememberedEmailKey] }

    // Null unless id, name and email are all present and non-blank; for example, a cached name of
    // "  " gives null. Phone may stay null, and a missing member-since value becomes 0L.
    val userFlow: Flow<CachedProfileData?> = data.map { prefs ->
        val userId = prefs[CachedUserIdKey]
        val userName = prefs[CachedUserNameKey]
        val userEmail = prefs[CachedUserEmailKey]
        if (userId.isNullOrBlank() || userName.isNullOrBlank() || userEmail.isNullOrBlank()) null
        else CachedProfileData(userId, userName, userEmail, prefs[CachedUserPhoneKey], prefs[CachedMemberSinceKey] ?: 0L)
    }
    // Null when the key is absent or the read failed; the paise flow below behaves the same way.
    val cachedBalancePointsFlow: Flow<Int?> = data.map { it[CachedBalancePointsKey] }
    val cachedBalancePaiseFlow: Flow<Int?> = data.map { it[CachedBalancePaiseKey] }

    companion object {
        val RememberedEmailKey = stringPreferencesKey("remembered_email")
        val CachedUserIdKey = stringPreferencesKey("cached_user_id")
        val CachedUserNameKey = stringPreferencesKey("cached_user_name")
        val CachedUserEmailKey = stringPreferencesKey("cached_user_email")
        val CachedUserPhoneKey = stringPreferencesKey("cached_user_phone")
        val CachedMemberSinceKey = longPreferencesKey("cached_member_since")
        val CachedBalancePointsKey = intPreferencesKey("cached_balance_points")
        val CachedBalancePaiseKey = intPreferencesKey("cached_balance_paise")
    }
}
