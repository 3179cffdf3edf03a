/*
 * Caches a balance's points and paise in the profile DataStore under the session cache keys, in a
 * single transactional edit.
 */
package app.printing

import androidx.datastore.preferences.core.edit
import app.models.Balance
import app.persistence.UserSessionCache
import app.persistence.profileDataStore

suspend fun submitPointsCoroutine(repository: TopUpRepository, balance: Balance) {
    repository.preferenceStore.context.profileDataStore.edit { prefs ->
        prefs[UserSessionCache.CachedBalancePointsKey] = balance.points
        prefs[UserSessionCache.CachedBalancePaiseKey] = balance.paise
    }
}
